package dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of BaseBottomSheetDialog: a material bottom sheet that owns its fragment component (built
 * lazily, on the first request). Each concrete dialog's Hilt base (app.dialog2.AppMessageDialogBase,
 * app.mnp.MnpInterruptDialogBase, login.errorscreen.RegisterInterruptDialogBase, ...) wraps the context and
 * overrides one of the inject hooks below to inject its dialog through that component; a dialog
 * without such a base injects nothing.
 */
public abstract class GenericBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Double-checked locking: only one manager is created, even with concurrent callers.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Injection hook of the dialog's Hilt base (app.dialog2, app.mnp, app.paymentmethods). */
  public void inject() {
  }

  /** Injection hook of the dialog's Hilt base (login.errorscreen). */
  public void injectIfNecessary() {
  }

  /** Injection hook of the dialog's Hilt base (app.mgm.ui). */
  public void injectFragment() {
  }
}
