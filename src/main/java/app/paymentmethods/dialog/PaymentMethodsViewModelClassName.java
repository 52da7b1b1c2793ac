/*
 * Supplies the class-name string that PaymentMethodsViewModelKeyProvider returns as its key.
 */
package app.paymentmethods.dialog;

public final class PaymentMethodsViewModelClassName {
    public static String viewModelClassName() {
        return "it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel";
    }
}
