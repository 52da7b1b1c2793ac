/*
 * Base fragment that, on either onAttach overload, lazily wraps its host context with
 * FragmentComponentManager and then injects once. inject casts this to GeneratedComponentManager
 * and the component to CreditCardPaymentFragmentInjector, so the concrete subclass must pass both
 * casts and be a CreditCardPaymentFragment, or a ClassCastException follows. getContext and
 * onGetLayoutInflater hand out the wrapper.
 */
package app.statement;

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
import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentFragment;

public abstract class CreditCardPaymentFragmentHiltBase extends BaseFragment {

  public ContextWrapper componentContext;
  public boolean contextAttached;

  /**
   * Runs its body only the first time; contextAttached stores the FragmentContextFix result for
   * getContext.
   */
  private void ensureComponentContext() {
    if ( componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  public boolean injected = false;

  @Override public void inject() {
    // Setting the flag before injecting keeps repeated or doubled onAttach calls from injecting
    // twice.
    if ( !injected) {
      injected = true;
      ((CreditCardPaymentFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectCreditCardPaymentFragment((CreditCardPaymentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override public Context getContext() {
    // Returns null for a detached fragment only when the flag was off; otherwise returns the
    // cached wrapper.
    if ( super.getContext() == null && !contextAttached) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater
        .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws when a retained fragment attaches to a new activity, because the wrapper still
    // targets the old one.
    Preconditions.checkState(
        componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentContext();
    inject();
  }
}
