/*
 * Fragment base that gives its RecoveryCredentials subclass a Hilt component context and injects
 * it on attach. Both onAttach overloads build the context wrapper once through ensureInjected and
 * then call inject, which a flag limits to one run. getContext and the layout inflater then hand
 * out that wrapper.
 */
package fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import it.dalvara.dea.view.login.recoverycredentials.RecoveryCredentials;

public abstract class RecoveryCredentialsBase extends BaseFragment {

    public ContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;

    private void ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Runs once per instance; contextInjected stores the flag read from the host context
            // at that moment.
            contextInjected = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept for the fragment's whole life, so this check fails if the fragment
        // is reattached to a different activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((RecoveryCredentialsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectRecoveryCredentials((RecoveryCredentials) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach this returns null. contextInjected is set only together with the
        // wrapper, so when it is true the kept wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureInjected();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that is tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
