package app.mgm.ui;

/**
 * Injects members into {@code NotAvailableDialog}.
 */
public interface ViewInjectingFragmentComponent {

    /**
     * Called at most once per instance, from NotAvailableDialogBase.injectFragment.
     */
    void injectViewFragment(NotAvailableDialog dialogAnalysisFragment);

}
