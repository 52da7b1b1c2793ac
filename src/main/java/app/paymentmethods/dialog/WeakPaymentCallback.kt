/*
 * Keeps the management screen weakly and forwards card or PayPal removals to it; each call is
 * skipped once the screen is gone.
 */
package app.paymentmethods.dialog

import app.model4.PayPalAgreement
import app.model4.StoredCreditCard
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagement
import java.lang.ref.WeakReference

/**
 * Just an holder for a weak reference
 */
class WeakPaymentCallback(fragment: PaymentMethodsManagement) {
    @JvmField
    val managementRef = WeakReference(fragment)

    fun forwardCreditCard(creditCard: StoredCreditCard) {
        managementRef.get()?.removeCreditCard(creditCard)
    }

    /**
     * Returns null when the screen is gone, Unit otherwise.
     */
    fun forwardPaypal(paypal: PayPalAgreement): Unit? =
        managementRef.get()?.removePaypal(paypal)

}
