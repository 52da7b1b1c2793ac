/*
 * Keeps form fields as bindable LiveData and, in buildStatement, turns a month/year string into
 * year-month form. It then fills one shared StoredCreditCard draft from the fields and publishes
 * it through the statement event.
 */
package app.statement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.SingleLiveEvent
import app.helpers.logDebug
import app.model4.StoredCreditCard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * StatementViewModel holds the form data and builds the statement before updating the UI
 */

class StatementViewModel() : ViewModel() {
    /**
     * One instance reused by every buildStatement call, so each call overwrites its fields and
     * republishes the same object.
     */
    val draft: StoredCreditCard = StoredCreditCard()

    // -----------------------------------------------------------------------------------------
    //    Data Binding
    // -----------------------------------------------------------------------------------------
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val amount = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val category = MutableLiveData<String>()
    val notes = MutableLiveData<String>()
    /**
     * Starts as false, while the other fields start with no value.
     */
    val enabled = MutableLiveData<Boolean>(false)

    /**
     * Receives the filled draft at the end of buildStatement.
     */
    val statement = SingleLiveEvent<StoredCreditCard>()

    // -----------------------------------------------------------------------------------------
    //    Operations
    // -----------------------------------------------------------------------------------------
    fun buildStatement(monthyear: String) {

        // Logs each form value under the NNN tag; a field never set logs as the text "null".
        logDebug(this.title.value.toString(), "NNN")
        logDebug(this.subtitle.value.toString(), "NNN")
        logDebug(this.amount.value.toString(), "NNN")
        logDebug(this.currency.value.toString(), "NNN")
        logDebug(this.enabled.value.toString(), "NNN")

        // Uses the default locale; parse throws ParseException when the text does not begin in
        // month/year form.
        val sdf = SimpleDateFormat("MM/yyyy", Locale.getDefault())
        val cals = sdf.parse(monthyear) ?: Calendar.getInstance().time
        // Rewrites to year-month order, so month 3 of year Y gives "Y-03".
        val ret = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(cals)
        logDebug("data input " + monthyear + " data output " + ret, "NNN")

        this.draft.active = true
        this.draft.cvv = this.currency.value
        this.draft.holderName = "Nessuno"
        this.draft.expirationDate = ret
        // Throws NullPointerException if amount has never been set.
        this.draft.pan = this.amount.value!!
        // Hands the same draft object to statement observers.
        this.statement.value = draft
    }




    companion object
}
