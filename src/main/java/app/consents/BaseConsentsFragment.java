/*
 * Connects ConsentsFragment to Hilt dependency injection. On attach it wraps the host context in a
 * fragment component context and asks the fragment's component for a ConsentsFragmentInjector,
 * which injects the fragment. Both getContext and the layout inflater hand out wrapped contexts,
 * so lookups and inflated views resolve through the component. The fields componentContext,
 * disableGetContextFix and injected are the state these callbacks share.
 */
package app.consents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import it.dalvara.dea.view.profile.consents.ConsentsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseConsentsFragment extends BaseFragment {
    /**
     * Null until the first injectIfNeeded call, then kept for the life of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context along with componentContext; while false, getContext returns null
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to one run.
     */
    public boolean injected = false;

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume this instance is a component manager whose component implements
            // ConsentsFragmentInjector; if not, a ClassCastException is thrown here.
            ConsentsFragmentInjector injector = (ConsentsFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
                    .generatedComponent();
            injector.inject((ConsentsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        // Runs only while componentContext is null, so the wrapper and disableGetContextFix are
        // each set once per instance.
        if (componentContext == null) {
            // super.getContext() is needed because this class's getContext calls injectIfNeeded
            // and would recurse.
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the fix flag is set, in which case the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper means views inflated by this fragment see the component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Both onAttach callbacks set up the component context and inject; inject() runs only once.
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach brings a different activity than the one behind the cached
        // wrapper.
        Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        inject();
    }
}
