package it.dalvara.dea.view.profile.paymentmethods

import it.dalvara.windmanager.model.topup.CreditCard
import java.lang.ref.WeakReference

class EditItemClickHandler(fragment: PaymentMethodsManagement) {

    /**
     * A weak reference keeps this handler from holding the fragment alive. If the fragment is
     * gone, the edit click is ignored.
     */
    private val fragmentRef: WeakReference<PaymentMethodsManagement> = WeakReference(fragment)

    fun editCard(creditCard: CreditCard) {
        fragmentRef.get()?.let {
            it.onEditCreditCard(creditCard)
        }
    }
}
