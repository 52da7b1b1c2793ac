package weldenia;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * An object whose state can be saved to and restored from a {@link Parcelable}.
 */
public interface ParcelableStateHolder {
    /**
     * Restores the state of the owning object from the given {@link Parcelable}.
     *
     * @param parcelable the saved state
     * @see #saveState
     */
    void restoreState(@NonNull Parcelable parcelable);

    /**
     * Saves the state of the owning object into a {@link Parcelable}.
     *
     * @return the saved state
     * @see #restoreState
     */
    @NonNull
    Parcelable saveState();
}
