/*
 * Base for a login fragment that gives it a dependency-injection context and injects its members
 * once. On attach, a ContextWrapper is built around the framework context. The generated component
 * is cast to LoginFragmentInjector and injects this instance as a LoginFragment. From then on,
 * getContext and the layout inflater hand out that wrapper.
 */
package caltavik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.login.loginscreen.LoginFragment;

public abstract class LoginFragmentBase extends BaseFragment {

    /**
     * Built on first use and reused afterwards; both onAttach overloads and getContext create it
     * through ensureInjected.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes inject run only once, even when both onAttach overloads fire.
     */
    public boolean injected = false;
    public boolean needsWrapperContext;

    private void ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; when true, getContext keeps returning the
            // wrapper after the framework context is gone.
            needsWrapperContext = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector)((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectLoginFragment((LoginFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects a second attach to a different activity, because the wrapper kept from the first
        // attach still points at the old one; the first attach passes while the wrapper is null.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        ensureInjected();
        inject();
    }

    @Override
    public Context getContext() {
        // Without the flag, a detached fragment reports no context instead of the kept wrapper.
        if (super.getContext() == null && !needsWrapperContext) {
            return null;
        }

        ensureInjected();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context that FragmentComponentManager
        // builds around this inflater for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
