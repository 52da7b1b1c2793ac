/*
 * Base for the shops fragment that wires dependency injection through a wrapped context. When the
 * fragment is attached, it lazily creates componentContext from the host context and then injects
 * itself once via its generated component. getContext and onGetLayoutInflater expose that wrapped
 * context, so later lookups and inflated views see the component-aware context. The order within
 * onAttach matters: super must run first so super.getContext() is available to wrap, and injection
 * follows once the wrapper exists.
 */
package app.shops.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.support.shops.FindShopsFragment;

public abstract class FindShopsFragmentBase extends BaseFragment {

    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    /**
     * Guards inject so repeated attach callbacks, or both onAttach overloads, perform injection
     * only once.
     */
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a reentrant call from within injection
            // does nothing.
            injected = true;
            ((FindShopsFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFindShopsFragment((FindShopsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attachment the base context is null and null is returned, unless
        // disableGetContextFix was set, in which case the wrapper path is taken.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity fails this check, because the existing
        // wrapper was built for the first activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a clone of the inflater bound to a component-aware wrapper around
        // it, so they can resolve injected dependencies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily wraps the base context once so components can be resolved from it
    private void ensureComponentContext() {
        // Runs only once, so both the wrapper and the fix flag keep the values read on first
        // attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context at the same time, so getContext's null branch
            // follows that context's setting.
            this.disableGetContextFix = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }
}
