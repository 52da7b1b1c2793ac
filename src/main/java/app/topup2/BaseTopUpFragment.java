package app.topup2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.inject.BaseFragment;

import it.dalvara.dea.view.topup.topupsenderrequest.TopUpSenderRequestFragment;

import m3.c;
import m3.d;
import m3.e_2;

public abstract class BaseTopUpFragment extends BaseFragment {
    public ContextWrapper componentContext19;
    public boolean disableGetContextFix;
    public boolean injected19 = false;

    @Override
    public void inject() {
        // The flag is set before injecting, so a later onAttach through either overload skips
        // injection.
        if (!injected19) {
            injected19 = true;
            TopUpSenderRequestInjector injector = (TopUpSenderRequestInjector) ((c) e_2.a(this))
                    .y();
            injector.inject((TopUpSenderRequestFragment) e_2.a(this));
        }
    }

    private void injectIfNeeded() {
        // Runs only while componentContext19 is null, so the wrapper and disableGetContextFix are
        // each set once per instance.
        if (componentContext19 == null) {
            componentContext19 = dagger.hilt.android.internal.managers.f.b(super.getContext(), this);
            disableGetContextFix = h3.a.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless disableGetContextFix was set earlier; in
        // that case the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return componentContext19;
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f.c(inflater, this));
    }

    // Both onAttach callbacks set up the component context and inject; inject() runs only once.
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, or when the value derived from it is this
        // same activity.
        ContextWrapper wrapper = componentContext19;
        d.c(
                wrapper == null || dagger.hilt.android.internal.managers.f.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        inject();
    }
}
