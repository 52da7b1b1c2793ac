/*
 * Gives a bottom sheet dialog a Hilt component context and one-time field injection. On attach,
 * the host context is wrapped once and stored, and then the generated component injects the
 * dialog. After that, getContext and inflated views see the wrapper instead of the raw host
 * context.
 */
package app.dialog2;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dialogs.BaseBottomSheetDialog;

import app.flags.FragmentContextFix;

public abstract class AppMessageDialogBase extends BaseBottomSheetDialog {
  public ContextWrapper componentContext;
  public boolean contextReady;

  /**
   * Runs only while componentContext is null. contextReady records the fix flag at that moment and
   * later decides whether the wrapper is still returned after detach.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFix.isFragmentContextFixEnabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach without the flag set, callers get null rather than a wrapper
    // around a missing context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public boolean injected = false;
  @Override
  public void inject() {
    if (!injected) {
      // Set first, so only the first attach injects. The looked-up object must be both a
      // GeneratedComponentManager and an AppMessageDialog, or the casts throw ClassCastException.
      injected = true;
      ((AppMessageDialogInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AppMessageDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper already bound to a different activity throws IllegalStateException here instead of
    // being reused.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater's own context bound to this dialog, so
    // layouts inflate against the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
