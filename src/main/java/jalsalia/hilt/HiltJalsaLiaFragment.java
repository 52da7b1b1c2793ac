/*
 * Gives the JalsaLiaFragment base class a component-aware context and one-time member injection.
 * On attach it lazily wraps the attached context once, keeps that wrapper in componentContext, and
 * then asks the generated component to inject the fragment. getContext and onGetLayoutInflater
 * both hand out wrappers tied to this fragment, so lookups and inflated views go through the
 * component.
 */
package jalsalia.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import it.dalvara.dea.view.profile.jalsalia.JalsaLiaFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

public abstract class HiltJalsaLiaFragment extends app.inject.BaseFragment {
  public ContextWrapper componentContext;
  public boolean contextFixEnabled;
  public boolean injected = false;

  /**
   * Builds the wrapper only once. Re-attaching reuses the first wrapper, which is why
   * onAttach(Activity) checks that the activity still matches. The flag is read from the same base
   * context.
   */
  private void initComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true;
      // Relies on the runtime instance implementing GeneratedComponentManager and on its component
      // implementing JalsaLiaFragmentInjector.
      JalsaLiaFragmentInjector injector = (JalsaLiaFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      JalsaLiaFragment fragment = (JalsaLiaFragment) UnsafeCasts.unsafeCast(this);
      injector.injectJalsaLiaFragment(fragment);
    }
  }

  // Without an attached context the fragment reports none, unless the flag read at attach time says otherwise.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when the wrapper is built from it.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when there is no wrapper yet, or when re-attached to the same
    // activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment receive the wrapper context rather than the host's plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
