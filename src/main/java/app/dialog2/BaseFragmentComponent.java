package app.dialog2;

/**
 * Cast target in AppMessageDialogBase.inject; it receives the dialog to inject.
 */
public interface BaseFragmentComponent {
  void inject(AppMessageDialog appMessageDialog);
}
