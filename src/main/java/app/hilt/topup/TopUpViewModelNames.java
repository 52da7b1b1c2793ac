/*
 * Supplies the top-up view model's fully qualified class name as a constant.
 */
package app.hilt.topup;

public final class TopUpViewModelNames {
    public static String getViewModelClassName(){
        String name = "it.dalvara.dea.view.topup.TopUpViewModel";
        return name;
    }
}
