/*
 * Supplies a fixed fully qualified class name as a string.
 */
package zenlavik;

public final class SupportViewModelName {

    public static String supportViewModelName() {
        return "it.dalvara.dea.view.support.SupportViewModel";
    }
}
