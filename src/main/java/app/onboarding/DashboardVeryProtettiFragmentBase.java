/*
 * Gives DashboardVeryProtettiFragment a Hilt component context and a one-time injection. The first
 * time ensureComponentManager runs, it wraps the base context and records the get-context flag.
 * inject then casts the generated component to DashboardVeryProtettiFragmentInjector and hands it
 * this fragment. getContext returns that wrapper, and onGetLayoutInflater clones the inflater
 * around a wrapper, so views and lookups resolve through the component. onAttach(Activity) also
 * rejects a reattach to another Activity.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import it.dalvara.dea.view.veryprotetti.DashboardVeryProtettiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DashboardVeryProtettiFragmentBase extends BaseFragment {
    public ContextWrapper componentContext;

    public boolean disableGetContext;

    public boolean injected = false;

    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Sampled only on the first wrap, from the context of that attach; later attaches keep
            // this value.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The cast succeeds only if the runtime object is a GeneratedComponentManager whose
            // component implements the injector. Otherwise a ClassCastException stops the attach,
            // with injected already true.
            injected = true;
            ((DashboardVeryProtettiFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardVeryProtettiFragment((DashboardVeryProtettiFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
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
        // Each call wraps a fresh inflater clone rather than reusing componentContext, so views
        // inflated from it see this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Rejects attaching to a different Activity than the wrapped one, then injects once.
     */
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentManager, so a null here means first attach and the check
        // passes.
        Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        inject();
    }
}
