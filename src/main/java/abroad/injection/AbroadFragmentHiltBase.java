/*
 * Gives an AbroadFragment its Hilt wiring. On attach it wraps the host context once through
 * FragmentComponentManager. It then asks the generated component for an AbroadFragmentEntryPoint
 * and has that entry point inject this fragment. getContext and the layout inflater hand out
 * component-aware wrappers instead of the raw host context. The componentContext and injected
 * fields make these methods wrap and inject at most once per instance.
 */
package abroad.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import it.dalvara.dea.view.abroad.home.AbroadFragment;

public abstract class AbroadFragmentHiltBase extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before injecting so a second onAttach overload, or any re-entrant
            // call, skips it. The casts need the runtime object to implement
            // GeneratedComponentManager and to be an AbroadFragment.
            injected = true;
            ((AbroadFragmentEntryPoint) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAbroadFragment((AbroadFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // contextInjected is only ever set together with componentContext, so when it is true a
        // detached fragment still returns the earlier wrapper instead of null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
