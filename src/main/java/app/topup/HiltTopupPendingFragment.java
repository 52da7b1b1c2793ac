package app.topup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import it.dalvara.dea.view.topup.topuppending.TopupPendingFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Provides TopupPendingFragment with a Hilt context wrapper and a single round of member
 * injection. Either onAttach overload creates the wrapper through ensureComponentManager and then
 * runs inject. inject casts this fragment to its generated component manager and passes it to
 * TopupPendingComponent.injectTopupPendingFragment. getContext hands out the cached wrapper, and
 * inflaters are cloned into a wrapper so that inflated views see it too. The null check on
 * componentContext and the injected flag make both steps run once, even when both attach callbacks
 * fire.
 */
public abstract class HiltTopupPendingFragment extends BaseFragment {

    public ContextWrapper componentContext;
    /**
     * Taken from FragmentContextFix when the wrapper is built; when true, getContext keeps serving
     * the wrapper after the fragment detaches.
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
        if (!injected) {
            injected = true;
            ((TopupPendingComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(HiltTopupPendingFragment.this)).generatedComponent()).injectTopupPendingFragment(
                    (TopupPendingFragment) UnsafeCasts.unsafeCast(HiltTopupPendingFragment.this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the super context is null and this flag is false, so null is returned
        // rather than a wrapper around a null context.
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
        // True on first attach; afterwards the cached wrapper must point at this same activity, or
        // the fragment was retained across activities and this throws.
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
