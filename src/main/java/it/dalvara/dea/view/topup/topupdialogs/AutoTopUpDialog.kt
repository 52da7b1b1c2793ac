/*
 * Lets the user pick a saved payment method for automatic top-up, building on
 * TopUpRegisteredPaymentsDialog. On confirmation it sets the payment flow from the type of the
 * selected method, navigates to the sender request step, logs an analytics event and dismisses
 * itself. Its section text is replaced with a message that includes the customer code.
 */
package it.dalvara.dea.view.topup.topupdialogs

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import it.very.mobile.R
import it.dalvara.dea.analytics.AnalyticsValues
import it.dalvara.dea.view.topup.PaymentFlow
import app.model4.PayPalAgreement

class AutoTopUpDialog : TopUpRegisteredPaymentsDialog() {

    companion object {
        fun newInstance() = AutoTopUpDialog().apply { arguments = Bundle() }
    }

    override fun confirmSelection() {
        // A PayPalAgreement selects the PayPal flow; any other value, including null, falls
        // through to the credit card flow.
        if (topUpViewModel.selectedPaymentMethod.value is PayPalAgreement) {
            topUpViewModel.setPaymentFlow(PaymentFlow.REGISTERED_PAYPAL)
        } else {
            topUpViewModel.setPaymentFlow(PaymentFlow.REGISTERED_CREDIT_CARD)
        }
        findNavController().navigate(R.id.to_topupSenderRequest)
        analyticsManager.trackEvent(AnalyticsValues.smartTopUpSavedPayment)
        dismiss()
    }

    override fun updateSectionText() {
        super.updateSectionText()
        // The parent text is set first and then overwritten, with a missing customer code
        // formatted as an empty string.
        message.text = String.format(getString(R.string.autotopup_dialog_section_text), topUpViewModel.customerCode.value ?: "")
    }

    override fun isAutoTopUpFlow() = true

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun getPaypalRowLayout() = R.layout.payment_method_paypal_row

}
