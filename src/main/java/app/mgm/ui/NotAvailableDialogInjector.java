package app.mgm.ui;

/**
 * Injects members into {@code NotAvailableDialog}.
 */
public interface NotAvailableDialogInjector {

    /**
     * Called at most once per instance, from NotAvailableDialogBase.injectFragment.
     */
    void injectNotAvailableDialog(NotAvailableDialog dialog);

}
