package app.viewmodel;

/**
 * Marker for {@code dagger.internal.Factory}, under the name its implementers use: they hold only a
 * static provide method (the factory's {@code get()} was removed), so the real interface cannot be
 * implemented here.
 */
public interface ViewModelMarker {
}
