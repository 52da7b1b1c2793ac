/*
 * Holds one account event read from JSON. It derives a DebitsCreditsType category and a display
 * reason from the raw eventType by comparing it with the W3 event-type strings declared in the
 * class body.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.customs.DebitsCreditsType

/**
 * isOpen is a JVM-transient field, which default Gson excludes, so it is not taken from the JSON
 * and starts false after parsing.
 */
data class GDPDebitsCreditsItem(
    @Expose
    @SerializedName(value="amount")
    private var amount: String = "",
    @Expose
    @SerializedName(value="amountRequired")
    private var amountRequired: String = "",
    @Expose
    @SerializedName(value="applicationDate")
    private var applicationDate: String = "",
    @Expose
    @SerializedName(value="credit")
    private var credit: String = "",
    @Expose
    @SerializedName(value="description")
    private var description: String = "",
    @Expose
    @SerializedName(value="eventId")
    private var eventId: String = "",
    @Expose
    @SerializedName(value="requestDate")
    private var requestDate: String = "",
    @Expose
    @SerializedName(value="residualAmount")
    private var residualAmount: String = "",
    @Expose
    @SerializedName(value="status")
    private var status: String = "",

    @Expose
    @SerializedName(value="naturaOsf")
    private var naturaOsf: String? = null,

    @Expose
    @SerializedName(value="eventType")
    private var eventType: String? = null,

    @Expose
    @SerializedName(value="discountedAmount")
    private var discountedAmount: Double? = null,

    @Expose
    @SerializedName(value="reason")
    private var tempReason: String? = null,

    @Transient
    var isOpen : Boolean = false,
    ) {
    val recurringEventType = "W3RecurringEvent"
    val balanceAdjustEventType = "W3BalanceAdjustEvent"
    val adjustmentType = "W3Adjustment"
    val purchaseEventType = "W3PurchaseEvent"
    val firstUsageEventType =  "W3FirstUsageEvent"
    val vasEventType =  "W3VASEvent"
    val debtPaymentEventType =  "W3DebtPaymentEvent"
    val activationType =  "Attivazione"

    fun getAmount(): String {
        return amount
    }

    fun getApplicationDate(): String {
        return applicationDate
    }

    fun getDiscountedAmount(): Double? {
        return discountedAmount
    }

    /* Returns the activation label for debt payment events, otherwise the reason */
    fun getReason(): String? {
        // For eventType W3DebtPaymentEvent the result is Attivazione, whatever the reason field
        // holds. Any other eventType, or a null one, returns the raw reason, which may itself be
        // null.
        var result: String? = null
        try{
            result = if(eventType == debtPaymentEventType) activationType else tempReason
        }catch (e: Throwable){ }

        return result
    }

    fun getEventCategory(): DebitsCreditsType? {
        var type: DebitsCreditsType? = null

        try{
            // Example: W3BalanceAdjustEvent gives ADJ and W3VASEvent gives OS. A null or unlisted
            // eventType matches no branch, so the result stays null.
            when(eventType){
                adjustmentType,
                balanceAdjustEventType -> type = DebitsCreditsType.ADJ
                recurringEventType  -> type = DebitsCreditsType.REC
                firstUsageEventType,
                purchaseEventType,
                vasEventType,
                debtPaymentEventType ->
                    type = DebitsCreditsType.OS
            }
        }catch (e: Throwable){ }

        return type
    }

    /**
     * Apart from the public isOpen, this is the only way to change a field of an existing item.
     */
    fun setDiscountedAmount(discountedAmount: Double?) {
        this.discountedAmount = discountedAmount
    }
}
