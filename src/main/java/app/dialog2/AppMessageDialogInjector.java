package app.dialog2;

/**
 * Cast target in AppMessageDialogBase.inject; it receives the dialog to inject.
 */
public interface AppMessageDialogInjector {
  void inject(AppMessageDialog appMessageDialog);
}
