/*
 * Gives a bottom sheet a fragment component built on first use, a context and layout inflater
 * wrapped for that component, and one member injection on attach. onAttach asks generatedComponent
 * for the component, casts it to RestartNoCreditDialogInjector and hands over this instance as a
 * RestartNoCreditDialog, so only that subclass can extend this class.
 */
package app.dialogs;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link RestartNoCreditDialog}: a bottom sheet that, once attached, has its
 * injected members (the analytics tracker) set by the fragment component through
 * {@link RestartNoCreditDialogInjector}.
 */
public abstract class RestartNoCreditDialogBase extends BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked null check in generatedComponent never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Checked again inside the lock, so two threads that both saw null create only
                    // one manager.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context, so no wrapper is made or returned then.
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            // Set before injecting, so a repeated onAttach on this instance does not inject again.
            injected = true;
            ((RestartNoCreditDialogInjector) generatedComponent())
                    .injectRestartNoCreditDialog((RestartNoCreditDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
