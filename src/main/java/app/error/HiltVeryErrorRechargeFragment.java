/*
 * Wraps VeryErrorRechargeFragment's context for Hilt and injects its dependencies exactly once. On
 * attach, whichever onAttach overload runs builds the context wrapper via ensureComponentManager
 * and then calls inject. inject casts this fragment to a generated component manager and calls
 * VeryErrorRechargeComponent.injectVeryErrorRechargeFragment with it. getContext returns the
 * cached wrapper, and onGetLayoutInflater clones the inflater into a wrapper so inflated views use
 * it. Because both overloads may run, the wrapper is created only while componentContext is null
 * and the injected flag blocks a second injection.
 */
package app.error;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import it.dalvara.dea.view.error.VeryErrorRechargeFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVeryErrorRechargeFragment extends BaseFragment {

    public ContextWrapper componentContext;
    /**
     * Set from FragmentContextFix when the wrapper is created; when true, getContext returns the
     * wrapper even after detachment.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((VeryErrorRechargeComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(HiltVeryErrorRechargeFragment.this)).generatedComponent()).injectVeryErrorRechargeFragment(
                    (VeryErrorRechargeFragment) UnsafeCasts.unsafeCast(HiltVeryErrorRechargeFragment.this));
        }
    }

    @Override
    public Context getContext() {
        // Null only when the host context is absent and the fix flag is false, as it is before the
        // first attach.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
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
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same activity; a fragment reattached
        // to another activity throws here.
        boolean isSameActivity =
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                isSameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
