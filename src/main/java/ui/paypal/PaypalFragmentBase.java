/*
 * Sets up dependency injection for PaypalFragment. It wraps the fragment's context in a
 * FragmentComponentManager wrapper and returns that wrapper from getContext and from layout
 * inflation. Both onAttach overloads run super, then ensureInjected, then inject, so the wrapper
 * exists before injection. inject casts this to a GeneratedComponentManager to get the
 * PaypalFragmentInjector component.
 */
package ui.paypal;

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

import it.dalvara.dea.view.topup.paypalpayment.PaypalFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PaypalFragmentBase extends BaseFragment {

  public ContextWrapper componentContext;
  public boolean contextAttached;

  public boolean injected = false;

  /**
   * Builds componentContext only while it is still null and records the FragmentGetContextFix
   * flag; the injection itself happens in inject().
   */
  private void ensureInjected() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    // Injects the fragment only once, through the generated component.
    @Override
    public void inject() {
        // injected is set before the cast, so even a failing cast prevents a second attempt.
        if (!injected) {
            injected = true;
            PaypalFragmentInjector injector = ((PaypalFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.inject((PaypalFragment) UnsafeCasts.unsafeCast(this));
        }
    }


  @Override
  public Context getContext() {
    // Before attach, unless the fix flag is disabled, this returns null rather than wrapping a
    // null base context.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    ensureInjected();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureInjected();
      inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a component wrapper so views inflated through it see the
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Passes on the first attach, or when the existing wrapper's activity is this same activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");

    ensureInjected();
      inject();
  }
}
