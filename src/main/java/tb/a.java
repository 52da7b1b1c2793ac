package tb;

/**
 * Marker left by the minified build for {@code dagger.internal.Factory}: the classes implementing it
 * hold only static {@code provideX} methods (their {@code get()} was removed), so the real
 * {@code Factory<T>} cannot be implemented here.
 */
public interface a {
}
