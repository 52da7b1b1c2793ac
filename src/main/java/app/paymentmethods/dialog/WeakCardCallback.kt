/*
 * Holds the management screen only weakly, so forwarding a card to openTopUp does nothing once
 * that screen is gone.
 */
package app.paymentmethods.dialog

import app.model4.StoredCreditCard
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagement
import java.lang.ref.WeakReference

class WeakCardCallback(fragment: PaymentMethodsManagement) {
    @JvmField
    val managementRef = WeakReference(fragment)

    fun forwardCreditCard(creditCard: StoredCreditCard) {
        managementRef.get()?.openTopUp(creditCard)
    }
}
