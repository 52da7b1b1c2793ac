package app.block;

/**
 * Holds the class name of BlockViewModel.
 */
public final class BlockViewModelName {

    /** Returns the fully qualified class name of BlockViewModel */
    public static String getClassName() {
        // Returned as the view model key, so it must match the class name exactly.
        return "it.dalvara.dea.view.block.BlockViewModel";
    }
}
