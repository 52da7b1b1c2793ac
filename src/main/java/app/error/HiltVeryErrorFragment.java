/*
 * Supplies VeryErrorFragment with a wrapped Hilt context and performs its field injection once.
 * Both onAttach overloads first ensure the wrapper exists, then call inject. inject casts this
 * fragment to its generated component manager and hands it to
 * VeryErrorComponent.injectVeryErrorFragment. getContext returns that same cached wrapper, and
 * layout inflaters are cloned into a wrapper so views built from them see it. Since both attach
 * callbacks can run, componentContext is built only while null and injection is guarded by the
 * injected flag.
 */
package app.error;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import it.dalvara.dea.view.error.VeryErrorFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVeryErrorFragment extends BaseFragment {

    public ContextWrapper componentContext;
    /**
     * Read from FragmentContextFix alongside wrapper creation; if true, getContext still returns
     * the wrapper once the host context is gone.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Both attach callbacks reach here, so the flag keeps the second call from injecting
        // again.
        if (!injected) {
            injected = true;
            ((VeryErrorComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(HiltVeryErrorFragment.this)).generatedComponent()).injectVeryErrorFragment(
                    (VeryErrorFragment) UnsafeCasts.unsafeCast(HiltVeryErrorFragment.this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentContext;
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, when no wrapper exists yet; later, the wrapper's activity must
        // match the one being attached.
        boolean isSameActivity =
                componentContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                isSameActivity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
