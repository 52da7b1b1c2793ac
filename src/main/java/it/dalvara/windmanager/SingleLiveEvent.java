/*
 * Wraps MutableLiveData so each value set is passed on once: setValue raises a pending flag, and
 * each observer wrapper delivers only if it can atomically clear that flag, so later onChanged
 * calls for the same value are dropped.
 */
package it.dalvara.windmanager;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.dalvara.windmanager.helpers.WindLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void clearValue() {
        // Goes through setValue, so pending is raised and the next observer receives one null.
        setValue(null);
    }

    @MainThread
    public void resetPending() {
        pending.set(false);
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (this.hasActiveObservers()) {
            WindLogger.INSTANCE.logWarning("Multiple observers registered but only one will be notified of changes.", "SingleLiveEvent");
        }

        // Deliver a value only once, right after it has been set
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // With several observers, only the first wrapper to clear the flag is called.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

}
