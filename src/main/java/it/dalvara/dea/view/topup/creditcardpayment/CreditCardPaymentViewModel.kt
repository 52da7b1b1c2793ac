/*
 * Collects card form input as LiveData and turns it into a payment request when preparePayment is
 * called. That method converts the expiry text, copies the current field values into a single
 * reused PaymentDetails object and then emits that object through paymentRequest. The form fields
 * must already be set before the call, because their values are read only at that moment.
 */
package it.dalvara.dea.view.topup.creditcardpayment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model4.StoredCreditCard as PaymentDetails
import it.dalvara.dea.common.LiveEvent
import app.helpers.logDebug
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreditCardPaymentViewModel : ViewModel() {
    val cardHolder: MutableLiveData<String> = MutableLiveData()
    val cardNumber: MutableLiveData<String> = MutableLiveData()
    val securityCode: MutableLiveData<String> = MutableLiveData()
    val cardExpiry: MutableLiveData<String> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()
    val termsAccepted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Fires only once expiry parsing succeeds, and it always carries the same paymentDetails
     * instance.
     */
    val paymentRequest: LiveEvent<PaymentDetails> = LiveEvent()

    /**
     * Each call overwrites this object's fields before it is emitted.
     */
    private val paymentDetails = PaymentDetails()

    fun preparePayment(monthyear: String) {
        logDebug(termsAccepted.value.toString(), "NNN")

        // Expiry arrives as MM/yyyy and is sent as yyyy-MM
        val inputFormat = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        val date: Date = inputFormat.parse(monthyear) ?: return

        val outputFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault());


        // For example, "03/2027" parses to 1 March 2027, which formats as "2027-03".
        var sdate = outputFormat.format(date)
        logDebug("data input $monthyear data output $sdate", "NNN")

        paymentDetails.active = true
        // Raw field text as entered.
        paymentDetails.cvv = securityCode.value
        paymentDetails.holderName = "Nessuno"
        paymentDetails.expirationDate = sdate
        // A null card number becomes an empty string, while the cvv above may stay null.
        paymentDetails.pan = cardNumber.value ?: ""

        paymentRequest.value = paymentDetails
    }

    companion object
}
