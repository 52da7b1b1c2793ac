/*
 * Returns the consents view model's fully qualified class name as a fixed string.
 */
package app.consents;

public final class ConsentsViewModelName {

    public static String getClassName() {
        return "it.dalvara.dea.view.profile.consents.ConsentsViewModel";
    }
}
