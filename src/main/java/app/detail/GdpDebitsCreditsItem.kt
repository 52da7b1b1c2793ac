/*
 * Models one debit or credit event parsed by Gson, with most values kept as raw strings.
 * displayReason and eventCategory both compare eventType with the event type names held as
 * properties. The first picks a label and the second a DebitType. equals, hashCode and toString
 * cover every constructor property, including isOpen. Because isOpen is a @Transient field, Java
 * serialization and Gson's default settings leave it out.
 */
package app.detail

import app.ledger.DebitType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GdpDebitsCreditsItem (
    @Expose
    @SerializedName("amount")
    val amount: String = "",
    @Expose
    @SerializedName("amountRequired")
    private val amountRequired: String = "",
    @Expose
    @SerializedName("applicationDate")
    val applicationDate: String = "",
    @Expose
    @SerializedName("credit")
    private val credit: String = "",
    @Expose
    @SerializedName("description")
    private val description: String = "",
    @Expose
    @SerializedName("eventId")
    private val eventId: String = "",
    @Expose
    @SerializedName("requestDate")
    private val requestDate: String = "",
    @Expose
    @SerializedName("residualAmount")
    private val residualAmount: String = "",
    @Expose
    @SerializedName("status")
    private val status: String = "",
    @Expose
    @SerializedName("naturaOsf")
    private val naturaOsf: String? = null,
    @Expose
    @SerializedName("eventType")
    private val eventType: String? = null,
    @Expose
    @SerializedName("discountedAmount")
    var discountedAmount: Double? = null,
    @Expose
    @SerializedName("costType")
    private val costType: String? = null,
    @Expose
    @SerializedName("periodStart")
    private val periodStart: String? = null,
    @Expose
    @SerializedName("periodEnd")
    private val periodEnd: String? = null,
    @Expose
    @SerializedName("reason")
    private val tempReason: String? = null,
    @Transient
    var isOpen: Boolean = false): Serializable {
    val recurringEventType = "W3RecurringEvent"
    val balanceAdjustEventType = "W3BalanceAdjustEvent"
    val adjustmentType = "W3Adjustment"
    val purchaseEventType = "W3PurchaseEvent"
    val firstUsageEventType = "W3FirstUsageEvent"
    val vasEventType = "W3VASEvent"
    val debtPaymentEventType = "W3DebtPaymentEvent"
    /**
     * This is the label that displayReason returns in place of the reason for debt payment events.
     */
    val activationType = "Attivazione"

    /**
     * Returns activationType when eventType equals debtPaymentEventType, and otherwise the JSON
     * reason as is, which may be null. For example, eventType W3DebtPaymentEvent with reason X
     * gives Attivazione, while W3RecurringEvent with reason X gives X. A null eventType gives the
     * reason.
     */
    fun displayReason(): String? {
        return try {
            if (eventType == debtPaymentEventType) activationType else tempReason
        } catch (e: Throwable) {
            null
        }
    }

    // Maps the event type to its debit category, null when it is not a known type
    fun eventCategory(): DebitType? {
        // A null or unrecognised eventType falls to else and yields null. For example,
        // W3BalanceAdjustEvent gives ADJ, W3RecurringEvent gives REC and W3VASEvent gives OS. Any
        // other string gives null.
        return try {

            when (eventType) {
                adjustmentType, balanceAdjustEventType -> DebitType.ADJ
                recurringEventType -> DebitType.REC
                firstUsageEventType, purchaseEventType, vasEventType, debtPaymentEventType -> DebitType.OS
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Compares all seventeen properties, including the transient isOpen. The same event with a
     * different open state is therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GdpDebitsCreditsItem) return false
        if (amount != other.amount) return false
        if (amountRequired != other.amountRequired) return false
        if (applicationDate != other.applicationDate) return false
        if (credit != other.credit) return false
        if (description != other.description) return false
        if (eventId != other.eventId) return false
        if (requestDate != other.requestDate) return false
        if (residualAmount != other.residualAmount) return false
        if (status != other.status) return false
        if (naturaOsf != other.naturaOsf) return false
        if (eventType != other.eventType) return false
        if (discountedAmount != other.discountedAmount) return false
        if (costType != other.costType) return false
        if (periodStart != other.periodStart) return false
        if (periodEnd != other.periodEnd) return false
        if (tempReason != other.tempReason) return false
        if (isOpen != other.isOpen) return false
        return true
    }

    /**
     * Folds the same seventeen properties as equals with the multiplier 31, so equal items hash
     * alike. A null property adds 0, and isOpen adds 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + amountRequired.hashCode()
        result = 31 * result + applicationDate.hashCode()
        result = 31 * result + credit.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + requestDate.hashCode()
        result = 31 * result + residualAmount.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (naturaOsf?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (discountedAmount?.hashCode() ?: 0)
        result = 31 * result + (costType?.hashCode() ?: 0)
        result = 31 * result + (periodStart?.hashCode() ?: 0)
        result = 31 * result + (periodEnd?.hashCode() ?: 0)
        result = 31 * result + (tempReason?.hashCode() ?: 0)
        result = 31 * result + (if (isOpen) 1 else 0)
        return result
    }

    /**
     * Lists every property under its Kotlin name, so the JSON key reason appears as tempReason.
     */
    override fun toString(): String {
        return "GDPDebitsCreditsItem(amount=$amount, amountRequired=$amountRequired, applicationDate=$applicationDate, credit=$credit, description=$description, eventId=$eventId, requestDate=$requestDate, residualAmount=$residualAmount, status=$status, naturaOsf=$naturaOsf, eventType=$eventType, discountedAmount=$discountedAmount, costType=$costType, periodStart=$periodStart, periodEnd=$periodEnd, tempReason=$tempReason, isOpen=$isOpen)"
    }


}
