/*
 * Component-side hook that the fragment base's inject calls to inject members into a
 * PaymentMethodsManagement fragment.
 */
package app.paymentmethods.dialog;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagement;

public interface PaymentMethodsManagementInjector{
  void injectPaymentMethodsManagement(PaymentMethodsManagement fragment);
}
