package profile.emailmanagement;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import it.dalvara.dea.view.profile.emailmanagement.EmailManagementFragment;

import m3.c;
import m3.d;
import m3.e_2;

public abstract class EmailManagementFragmentBase extends BaseFragment {
    /**
     * Created on first need by ensureComponentManager; nothing in this class resets it to null.
     */
    public ContextWrapper componentContext32;

    public boolean disableGetContext;

    public boolean injected34 = false;

    /**
     * Only the first call builds the wrapper and reads the flag; both stay fixed afterwards.
     */
    private void ensureComponentManager() {
        if (componentContext32 == null) {
            componentContext32 = dagger.hilt.android.internal.managers.f.b(super.getContext(), this);
            disableGetContext = h3.a.a(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Marked before the injector runs, so both onAttach overloads inject at most once.
        if (!injected34) {
            injected34 = true;
            ((EmailManagementFragmentInjector) ((c) e_2.a(this)).y()).injectEmailManagementFragment((EmailManagementFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the first wrap set the flag to true.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext32;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes inflated views see the context from f.c, not the plain one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f.c(inflater, this));
    }

    /**
     * Rejects attaching to a different Activity than the wrapped one, then injects once.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentManager, so a null here means first attach and the check
        // passes.
        ContextWrapper contextWrapper = componentContext32;
        d.c(
                contextWrapper == null || dagger.hilt.android.internal.managers.f.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        inject();
    }
}
