/*
 * Gives the SIA web view fragment a Hilt component context and injects its dependencies once it
 * attaches. Both onAttach overloads call super first, then build the cached context wrapper, then
 * inject. inject casts this to GeneratedComponentManager, gets the generated component and passes
 * this, cast to SiaWebViewFragment, to injectSiaWebViewFragment. getContext and
 * onGetLayoutInflater then hand out component-aware contexts rather than the raw host context.
 */
package app.hilt.topup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import it.dalvara.dea.view.topup.SiaWebViewFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

public abstract class SiaWebViewHiltFragment extends BaseFragment {

    /**
     * Built at most once, from the host context seen on first use, and then reused by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Assigned only right after componentContext is created, so a true value means
     * componentContext is already non-null.
     */
    public boolean contextReady;
    /**
     * Makes inject run its body once, so repeated attaches inject only the first time.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((SiaWebViewComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSiaWebViewFragment((SiaWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while no wrapper exists and no host is attached; once contextReady is
        // true, a null host context still yields the cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initContextWrapper();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment that already has a context wrapper must be attached to the same activity.
        // Passes on the first attach because componentContext is still null then.
        Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on every call, unlike the single cached
        // componentContext.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
