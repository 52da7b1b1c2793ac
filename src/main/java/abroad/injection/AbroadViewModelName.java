/*
 * Returns the AbroadViewModel's fully qualified class name as a fixed string.
 */
package abroad.injection;

public final class AbroadViewModelName {
    public static String getViewModelName() {
        return "it.dalvara.dea.view.abroad.home.AbroadViewModel";
    }
}
