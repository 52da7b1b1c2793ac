package app.dialogs;

/**
 * Fragment-component entry that sets {@link RestartNoCreditDialog}'s injected members.
 */
public interface RestartNoCreditDialogInjector {
    void injectRestartNoCreditDialog(RestartNoCreditDialog dialog);
}
