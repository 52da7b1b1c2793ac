package app.dialog;

/**
 * Injects DeleteAccountDialog's members; BaseResultDialog calls it on first attach.
 */
public interface DeleteAccountDialogInjector {
    void injectDeleteAccountDialog(DeleteAccountDialog dialog);
}
