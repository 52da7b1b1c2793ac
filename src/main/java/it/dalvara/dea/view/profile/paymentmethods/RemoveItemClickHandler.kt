package it.dalvara.dea.view.profile.paymentmethods

import it.dalvara.windmanager.model.topup.CreditCard
import it.dalvara.windmanager.model.topup.PayPalAgreement
import java.lang.ref.WeakReference

class RemoveItemClickHandler(fragment: PaymentMethodsManagement) {

    /**
     * A weak reference avoids keeping the fragment alive. Clicks are dropped once it has been
     * collected.
     */
    private val fragmentRef: WeakReference<PaymentMethodsManagement> = WeakReference(fragment)

    fun removeCard(creditCard: CreditCard) {
        fragmentRef.get()?.let {
            it.onRemoveCreditCard(creditCard)
        }
    }

    /**
     * Yields null when the fragment is gone.
     */
    fun removePayPalAgreement(paypal: PayPalAgreement) =
        fragmentRef.get()?.onRemovePayPalAgreement(paypal)
}
