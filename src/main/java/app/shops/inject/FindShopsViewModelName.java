/*
 * Supplies the fully qualified class name of the shops view model as a fixed string.
 */
package app.shops.inject;

public final class FindShopsViewModelName {

    public static String getViewModelClassName() {
        return "it.dalvara.dea.view.support.shops.FindShopsViewModel";
    }
}
