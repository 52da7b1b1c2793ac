/*
 * Gives CreditFragment a Hilt component context and injects its members a single time. Each
 * onAttach overload builds the context wrapper through ensureComponentManager and then calls
 * inject. inject treats this fragment as its generated component manager and passes it to
 * CreditComponent.injectCreditFragment. getContext serves the cached wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapper so that inflated views see it. The null
 * check on componentContext and the injected flag stop wrapper creation and injection from
 * repeating across the two attach callbacks.
 */
package app.credit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import it.dalvara.dea.view.offer.credit.CreditFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCreditFragment extends BaseFragment {

    public ContextWrapper componentContext;
    /**
     * Set from FragmentContextFix when the wrapper is built; when true, getContext keeps returning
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
            ((CreditComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(HiltCreditFragment.this)).generatedComponent()).injectCreditFragment(
                    (CreditFragment) UnsafeCasts.unsafeCast(HiltCreditFragment.this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both checks fail, so this returns null instead of building a
        // wrapper from a null context.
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
        // A reattach to a different activity fails this check, because the cached wrapper still
        // resolves to the first activity.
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
