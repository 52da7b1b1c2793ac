package ui.paypal;

import it.dalvara.dea.view.topup.paypalpayment.PaypalFragment;

/**
 * The component in PaypalFragmentBase.inject() is cast to this type, and the fragment is then passed
 * here.
 */
public interface PaypalFragmentInjector {

    void inject(PaypalFragment fragment);

}
