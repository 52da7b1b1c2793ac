package app.paymentmethods.dialog;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsRemoveConfirmFragment;

/**
 * Component-side hook that the remove-confirm fragment base calls from inject to inject members
 * into the fragment.
 */
public interface PaymentMethodsRemoveConfirmInjector{
  void injectRemoveConfirmFragment(PaymentMethodsRemoveConfirmFragment fragment);
}
