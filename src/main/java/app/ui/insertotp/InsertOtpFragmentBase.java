/*
 * Gives the OTP entry fragment a Hilt component context and one-time member injection. Either
 * onAttach overload wraps the host context once through ensureComponentContext and then calls
 * inject, which casts this to the generated component manager and passes the fragment to its
 * injector. getContext and onGetLayoutInflater expose wrapped contexts, so lookups and inflated
 * views resolve through this fragment's component. componentContext, contextFlag and injected
 * carry the state these members share.
 */
package app.ui.insertotp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.login.insertotp.InsertOtpFragment;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class InsertOtpFragmentBase extends BaseFragment{
    /**
     * Null until the first attach or getContext call, then reused for every later call.
     */
    public ContextWrapper componentContext;
    public boolean contextFlag;
    public boolean injected = false;
    /**
     * Both onAttach overloads may run on one attach. The cached wrapper and injected make the
     * second call a no-op.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // contextFlag is true only after a wrapper is cached, so passing this check with no base
        // context returns that wrapper and never wraps null.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater afresh on each call rather than reusing componentContext, so inflated
        // views resolve through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Injects this fragment through its component, only once
    @Override
    public void inject() {
        if (!injected) {
            // Set before the injector runs, so the other overload or a re-entrant call skips it;
            // if injection throws, it is not retried.
            injected = true;
            ((InsertOtpFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInsertOtpFragment((InsertOtpFragment) UnsafeCasts.unsafeCast(this));
        }
    }
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when an existing wrapper belongs to another activity: built under A, findActivity
        // returns A, so attaching to B is rejected.
        Preconditions.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
    // Creates the component context wrapper on first use
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() since this.getContext() calls back into this method and
            // would recurse while componentContext is null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper; it decides whether getContext still returns the wrapper
            // after the base context is gone.
            contextFlag = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }
}
