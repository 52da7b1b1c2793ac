/*
 * Gives the terminate-confirmation auto top-up fragment Hilt injection and a component-aware
 * context. Each onAttach overload first calls ensureContextWrapper and then inject. The injected
 * flag limits injection to one run per instance. getContext and onGetLayoutInflater return
 * contexts wrapped by FragmentComponentManager, so lookups made through them reach this fragment's
 * component rather than the bare activity.
 */
package it.dalvara.dea.view.topup.autotopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import injectors.AutoTopUpTerminateConfirmationComponent;

public abstract class BaseAutoTopUpTerminateConfirmationFragment
    extends AutoTopUpConfirmationFragment {

  /**
   * {@link FragmentComponentManager} managed
   * {@link ContextWrapper}, if one has been created.
   */
  public ContextWrapper contextWrapper;
  public boolean hasHiltContext;

  /**
   * Whether or not we're injected.
   */
  public boolean injected = false;

  /**
   * Builds the wrapper only on the first call and stores the context-fix flag at the same time.
   * After that, neither value changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AutoTopUpTerminateConfirmationComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .inject(((AutoTopUpTerminateConfirmationFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override public Context getContext() {
    // Without a base context and without the flag, behave like a detached fragment
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    } else {
      // A null base context gets past the check only when hasHiltContext was already stored. That
      // flag is set when the wrapper is created, so the wrapper made earlier is handed back.
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the original inflater, which ties inflated views to this
    // fragment's injection component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity once a wrapper exists, because the wrapper
    // stays bound to the first activity it found.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
