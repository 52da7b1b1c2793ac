package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.GenericThankYouFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for Hilt and injects the fragment once when it is attached.
 */
public abstract class GenericThankYouFragmentBase extends BaseFragment
{

    /**
     * Created by the first initContextWrapper call and reused afterwards.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from FragmentGetContextFix together with the wrapper; false until then.
     */
    public boolean disableGetContext;

    /**
     * Whether this fragment has already been injected.
     */
    public boolean injected = false;

    /**
     * Lazily creates the context wrapper and reads the flag used by {@link #getContext()}.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects the members of this fragment once.
     */
    @Override
    public void inject() {
        // The flag is set first because both onAttach overloads call inject, and AndroidX calls
        // onAttach(Activity) from onAttach(Context).
        if (!injected) {
            // The casts require this fragment to be a GenericThankYouFragment and the component to
            // implement GenericThankYouFragmentInjector.
            injected = true;
            ((GenericThankYouFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGenericThankYouFragment((GenericThankYouFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a base context return null, unless the flag is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // With the flag set, this returns the wrapper even when the base context is null.
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt-wrapped context so views inflated by this fragment use
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must reach the same activity; the wrapper is kept from the first attach
        // and would otherwise point at the old one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }
}
