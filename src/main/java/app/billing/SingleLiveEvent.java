package app.billing;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One-shot event slot: a value set here reaches the observer once, right after it was set
 * (version B's counterpart of it.dalvara.windmanager.SingleLiveEvent).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    /** Empties the slot and drops a value not delivered yet: no observer receives either. */
    @MainThread
    public void clear() {
        pending.set(false);
        super.setValue(null);
    }

    /** Emits once with no value (a plain signal). */
    @MainThread
    public void trigger() {
        setValue(null);
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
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
