/*
 * Declares one method that injects dependencies into a CreditCardPaymentFragment instance.
 */
package app.statement;

import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentFragment;

public interface CreditCardPaymentFragmentInjector {
  void injectCreditCardPaymentFragment(CreditCardPaymentFragment fragment);
}
