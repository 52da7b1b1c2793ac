package app.mgm.ui;

/**
 * Holds the class name of MgmViewModel.
 */
public final class MgmViewModelName {

    /** Returns the fully qualified class name of MgmViewModel */
    public static String getClassName() {
        // Returned as the view model key, so it must match the class name exactly.
        return "it.dalvara.dea.view.mgm.MgmViewModel";
    }
}
