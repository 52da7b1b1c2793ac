/*
 * Keeps a weakly referenced set of Glide targets and passes each lifecycle callback on to every
 * target in it. Each callback loops over a snapshot, so a target that adds or removes observers
 * while it is being notified does not disturb the loop.
 */
package app.observers;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Defines a registry of observers needed to react to lifecycle events.
 */
public final class ObserverRegistry implements LifecycleListener {

    public final Set<Target<?>> observers;

    public ObserverRegistry() {
        // Weak keys, so registered observers can still be garbage collected
        this.observers = Collections.newSetFromMap(new WeakHashMap<>());
    }

    @Override
    public void onDestroy() {
        for (final Target<?> listener : Util.getSnapshot(observers)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (final Target<?> listener : Util.getSnapshot(observers)) {
            listener.onStart();;
        }
    }

    @Override
    public void onStop() {
        for (final Target<?> listener : Util.getSnapshot(observers)) {
            listener.onStop();
        }
    }

    public void clearObservers() {
        observers.clear();
    }

    @NonNull
    public List<Target<?>> getObservers() {
        // Returns a copy, so callers can iterate or keep it without touching the live set; targets
        // that the garbage collector has already dropped do not appear.
        return Util.getSnapshot(observers);
    }

    public void addObserver(@NonNull final Target<?> listener) {
        // Adding a target that is already present changes nothing because the backing map is a
        // set, and removing a target that is absent also does nothing.
        observers.add(listener);
    }

    public void removeObserver(@NonNull final Target<?> listener) {
        observers.remove(listener);
    }
}
