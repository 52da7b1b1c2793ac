/*
 * Routes remove requests for stored cards and PayPal agreements from list items to the payment
 * management screen. It holds the screen only through a weak reference, so it does not keep a
 * destroyed screen alive.
 */
package it.dalvara.dea.view.profile.paymentmethods

import app.model4.PayPalAgreement
import app.model4.StoredCreditCard as CreditCard
import java.lang.ref.WeakReference

class RemoveItemClickHandler(fragment: PaymentMethodsManagement) {

    private val fragmentRef: WeakReference<PaymentMethodsManagement> = WeakReference(fragment)

    fun removeCard(creditCard: CreditCard) {
        fragmentRef.get()?.let {
            it.removeCreditCard(creditCard)
        }
    }

    /**
     * This evaluates to null if the screen has been collected. Otherwise it yields whatever
     * removePaypal returns.
     */
    fun removePayPalAgreement(paypal: PayPalAgreement) =
        fragmentRef.get()?.removePaypal(paypal)
}
