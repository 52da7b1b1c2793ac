/*
 * Lets a payment list item ask the payment management screen to edit a stored card without keeping
 * that screen alive. It holds the screen only through a weak reference.
 */
package it.dalvara.dea.view.profile.paymentmethods

import app.model4.StoredCreditCard as CreditCard
import java.lang.ref.WeakReference

class EditItemClickHandler(fragment: PaymentMethodsManagement) {

    private val fragmentRef: WeakReference<PaymentMethodsManagement> = WeakReference(fragment)

    fun editCard(creditCard: CreditCard) {
        // If the screen has already been collected, the edit request is silently dropped.
        fragmentRef.get()?.let {
            it.openTopUp(creditCard)
        }
    }
}
