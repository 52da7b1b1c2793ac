/*
 * Supplies the fully qualified class name used as the credit view model's key.
 */
package app.credit;

public final class CreditViewModelClass {
    public static String getViewModelClassName() {
        return "it.dalvara.dea.view.offer.credit.CreditViewModel";
    }
}
