/*
 * Models one bill as read from JSON: number, amount and amount due, billing period, issue and
 * expiration dates, status, a download URL and flags for payability and payment proof. All eleven
 * fields take part in toString, equals and hashCode in the same order. A field added to the
 * constructor has to join both equals and hashCode, or bills that differ only in it would still
 * compare equal.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys payable and paymentProof map to isPayable and isPaymentProof through
 * SerializedName, so Gson still reads and writes the short keys.
 */
class Bill(
    @Expose
    @SerializedName("billNumber")
    private var billNumber: String = "",

    @Expose
    @SerializedName("amount")
    private var amount: Double = 0.0,

    @Expose
    @SerializedName("amountDue")
    private var amountDue: Double = 0.0,

    @Expose
    @SerializedName("periodStart")
    private var periodStart: String = "",

    @Expose
    @SerializedName("periodEnd")
    private var periodEnd: String = "",

    @Expose
    @SerializedName("issueDate")
    private var issueDate: String = "",

    @Expose
    @SerializedName("expirationDate")
    private var expirationDate: String = "",

    @Expose
    @SerializedName("status")
    private var status: String = "",

    @Expose
    @SerializedName("payable")
    private var isPayable: Boolean = false,

    @Expose
    @SerializedName("downloadUrl")
    private var downloadUrl: String = "",

    @Expose
    @SerializedName("paymentProof")
    private var isPaymentProof: Boolean = false
) {

    override fun toString(): String {
        return "Bill(billNumber=$billNumber, amount=$amount, amountDue=$amountDue, periodStart=$periodStart, periodEnd=$periodEnd, issueDate=$issueDate, expirationDate=$expirationDate, status=$status, isPayable=$isPayable, downloadUrl=$downloadUrl, isPaymentProof=$isPaymentProof)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bill) return false

        if (billNumber != other.billNumber) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double.hashCode hashes the same bits and keeps equals and hashCode consistent.
        if (java.lang.Double.compare(amount, other.amount) != 0) return false
        if (java.lang.Double.compare(amountDue, other.amountDue) != 0) return false
        if (periodStart != other.periodStart) return false
        if (periodEnd != other.periodEnd) return false
        if (issueDate != other.issueDate) return false
        if (expirationDate != other.expirationDate) return false
        if (status != other.status) return false
        if (isPayable != other.isPayable) return false
        if (downloadUrl != other.downloadUrl) return false
        if (isPaymentProof != other.isPaymentProof) return false

        return true
    }

    // Fields may be left null by Gson, so each hash is null-safe; booleans hash as 1/0
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // the result depends on which field holds which value.
        var result = billNumber?.hashCode() ?: 0
        // amount.hashCode() folds the double's 64-bit pattern into an int; an amount of 0.0
        // contributes 0.
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountDue.hashCode()
        result = 31 * result + (periodStart?.hashCode() ?: 0)
        result = 31 * result + (periodEnd?.hashCode() ?: 0)
        result = 31 * result + (issueDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + if (isPayable) 1 else 0
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + if (isPaymentProof) 1 else 0
        return result
    }
}
