/*
 * Base for MnpInfoCostFragment that wraps its context and inflater around the dependency component
 * and injects its members when it attaches. Whichever onAttach overload fires,
 * ensureComponentContext runs before inject. The injected flag allows only one call through to
 * MnpInfoCostInjector. getContext then serves the cached wrapper instead of the host context.
 */
package app.mnp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;
import app.inject.BaseFragment;

import it.dalvara.dea.view.mnp.MnpInfoCostFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class MnpInfoCostHiltFragment extends BaseFragment {

  public ContextWrapper componentContext;

  public boolean hiltContextFlag;
  public boolean injected = false;

  /**
   * Only the first call with a null wrapper does anything, and it captures hiltContextFlag at the
   * same moment.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextFlag = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MnpInfoCostInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMnpInfoCost((MnpInfoCostFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag still false this returns null; once the flag is true, the stored
    // wrapper is returned even without a host.
    if (super.getContext() == null && !hiltContextFlag) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context onAttachContext) {
    super.onAttach(onAttachContext);

    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Allows a first attach or a repeat attach to the same activity; attaching to a different
    // activity fails.
    Preconditions.checkState(
      componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained."
    );

    ensureComponentContext();
    inject();
  }
}
