package app.observers;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Defines a registry of observers needed to react to lifecycle events.
 */
public final class ObserverRegistry implements WebFilterLevel {

    /**
     * Keys are held weakly, so an observer drops out of this set once nothing else references it,
     * with no removeObserver call.
     */
    public final Set<w1.h_2<?>> observers;

    public ObserverRegistry() {
        // Weak keys, so registered observers can still be garbage collected
        this.observers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Calls go to every observer still in the set, in no defined order, since WeakHashMap
     * iteration order is unspecified.
     */
    @Override
    public void onDestroy() {
        for (final w1.h_2<?> listener : z1.k_2.i(observers)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (final w1.h_2<?> listener : z1.k_2.i(observers)) {
            listener.onStart();;
        }
    }

    @Override
    public void onStop() {
        for (final w1.h_2<?> listener : z1.k_2.i(observers)) {
            listener.onStop();
        }
    }

    public void clearObservers() {
        observers.clear();
    }

    @NonNull
    public List<w1.h_2<?>> getObservers() {
        return z1.k_2.i(observers);
    }

    /**
     * Adding an observer that is already present leaves the set unchanged, so it is still notified
     * once per event.
     */
    public void addObserver(@NonNull final w1.h_2<?> listener) {
        observers.add(listener);
    }

    public void removeObserver(@NonNull final w1.h_2<?> listener) {
        observers.remove(listener);
    }
}
