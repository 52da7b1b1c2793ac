/*
 * Lets MgmBonusFragment run under Hilt by substituting a component-aware wrapper for its host
 * context and injecting its members at attach time. Either onAttach overload builds the cached
 * wrapper through ensureComponentContext and then calls inject, which reaches
 * MgmBonusFragmentComponent through the generated component. Every context handed out afterwards,
 * through getContext or the cloned layout inflater, is a wrapper around the host. The order is
 * super, then wrapper, then injection.
 */
package app.mgm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.mgm.MgmBonusFragment;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

/**
 * Base class for {@code MgmBonusFragment} that wraps its context and injects it on attach.
 */
public abstract class MgmBonusFragmentBase extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    private void ensureComponentContext() {
        // Lazily fills the cache; once it is set, later calls change neither the wrapper nor
        // disableGetContextFix.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((MgmBonusFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMgmBonusFragment((MgmBonusFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any wrapper exists the flag is still false, so a null host context yields null.
        // After that, a null host yields the cached wrapper only if the flag was read as true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        ensureComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater's own context, so inflated views see
        // the component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if this instance already holds a wrapper for a different activity, so it cannot
        // be reattached elsewhere with stale injected state.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }
}
