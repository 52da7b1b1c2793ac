/*
 * Base for MnpInfoCostDialog, a bottom sheet that owns its own component manager, created lazily
 * under double-checked locking. On attach it wraps its context, then injectOnce asks
 * generatedComponent, which goes through getComponentManager, to inject its members at most once.
 * getContext and the layout inflater use component-backed wrappers. The default view-model factory
 * is Hilt's fragment factory wrapped around the stock one.
 */
package app.mnp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class MnpInfoCostDialogBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Declared volatile so that a thread that reads it as non-null outside the lock also sees a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean hiltContextFlag;
  public boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    // Double-checked lazy creation
    if (componentManager == null) {
      synchronized (componentLock) {
        // This second check inside the lock stops two threads that both passed the outer check
        // from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook; getComponentManager calls it only while the field is null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Sets the wrapper and hiltContextFlag together, only on the first call while the wrapper is
   * null.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextFlag = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  public void injectOnce() {
    // The flag is set before the injector runs, so a failed injection is not retried on a later
    // attach.
    if (!injected) {
      injected = true;
      ((MnpInfoCostDialogInjector) generatedComponent()).injectMnpInfoCostDialog((MnpInfoCostDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until an attach has built the wrapper and set the flag; after that, the cached
    // wrapper is returned even if the host context is gone.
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
    injectOnce();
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

    // Fails if a wrapper already exists for an activity other than the one passed in.
    Preconditions.checkState(
      componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments"
      + " should not be retained."
    );

    ensureComponentContext();
    injectOnce();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
