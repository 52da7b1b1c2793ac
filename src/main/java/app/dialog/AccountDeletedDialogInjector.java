package app.dialog;

/**
 * The fragment component implements this; BaseResultDialog calls it once, on first attach.
 */
public interface AccountDeletedDialogInjector {
  void injectAccountDeletedDialog(AccountDeletedDialog dialog);
}
