/*
 * Supplies the fully qualified MainViewModel class name as a constant, never-null string.
 */
package app.auth;

public final class MainViewModelNames {

    public static String mainViewModelName() {
        return "it.dalvara.dea.view.MainViewModel";
    }
}
