/*
 * Gives the change-confirmation auto top-up fragment dependency injection and a Hilt-managed
 * context. Both onAttach overloads create the wrapped context through ensureContextWrapper and
 * then call inject. The injected flag means the component injects this fragment only once, however
 * often the fragment is attached. getContext and the layout inflater both return contexts wrapped
 * by FragmentComponentManager, so callers and inflated views resolve dependencies from the
 * fragment's component.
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

import injectors.AutoTopUpChangeConfirmationComponent;

public abstract class BaseAutoTopUpChangeConfirmationFragment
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
   * Creates the wrapper lazily and reads the context-fix flag at the same moment. Once a wrapper
   * exists, later calls do nothing, so both values stay as first computed.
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
      ((AutoTopUpChangeConfirmationComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
        .inject(((AutoTopUpChangeConfirmationFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override public Context getContext() {
    // Without a base context and without the flag, behave like a detached fragment
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    } else {
      // With no base context this branch is reached only when hasHiltContext is set. That flag is
      // recorded together with the wrapper, so the existing wrapper is returned.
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
    // Wraps the inflater itself rather than the fragment context, so views inflated through the
    // clone see this fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when a wrapper already exists for a different activity, which happens if this fragment
    // instance is kept and attached again elsewhere.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
