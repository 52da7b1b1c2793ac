/*
 * Holds a bill's number, amounts, issue and due dates, status and three flags, as class-body
 * properties with no constructor parameters. Gson reflection fills the private fields. Because the
 * class implements Serializable, instances can also pass through Java serialization. equals and
 * hashCode cover the same nine fields, with the doubles compared by Double.compare and hashed by
 * hand.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
 * renaming fields stops previously serialized instances from being read back.
 */
class BillToProof : Serializable {
    @Expose
    @SerializedName("billNumber")
    private var billNumber: String = ""

    @Expose
    @SerializedName("amount")
    private var amount: Double = 0.0

    @Expose
    @SerializedName("amountDue")
    private var amountDue: Double = 0.0

    @Expose
    @SerializedName("issueDate")
    private var issueDate: String = ""

    /**
     * The JSON key dataScadenza is bound to dueDate, and toString prints the key name instead of
     * the property name.
     */
    @Expose
    @SerializedName("dataScadenza")
    private var dueDate: String = ""

    @Expose
    @SerializedName("status")
    private var status: String = ""

    @Expose
    @SerializedName("payable")
    private var isPayable: Boolean = false

    @Expose
    @SerializedName("paymentProof")
    private var isPaymentProof: Boolean = false

    @Expose
    @SerializedName("showPaymentProof")
    private var isShowPaymentProof: Boolean = false

    override fun toString(): String {
        return "BillToProof(billNumber=" + billNumber +
            ", amount=" + amount +
            ", amountDue=" + amountDue +
            ", issueDate=" + issueDate +
            ", dataScadenza=" + dueDate +
            ", status=" + status +
            ", payable=" + isPayable +
            ", paymentProof=" + isPaymentProof +
            ", showPaymentProof=" + isShowPaymentProof +
            ")"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is BillToProof) return false

        if (billNumber != o.billNumber) return false
        if (java.lang.Double.compare(amount, o.amount) != 0) return false
        if (java.lang.Double.compare(amountDue, o.amountDue) != 0) return false
        if (issueDate != o.issueDate) return false
        if (dueDate != o.dueDate) return false
        if (status != o.status) return false
        if (isPayable != o.isPayable) return false
        if (isPaymentProof != o.isPaymentProof) return false
        return isShowPaymentProof == o.isShowPaymentProof
    }

    // Fields may be left null by Gson, so string hashes are null-safe
    override fun hashCode(): Int {
        var result: Int
        var temp: Long
        result = billNumber?.hashCode() ?: 0
        temp = java.lang.Double.doubleToLongBits(amount)
        // temp ushr 32 moves the high half down and xor folds it onto the low half, the same as
        // Double.hashCode; for an amount of 1.0 the bits 0x3FF0000000000000 give 1072693248.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountDue)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (issueDate?.hashCode() ?: 0)
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + if (isPayable) 1 else 0
        result = 31 * result + if (isPaymentProof) 1 else 0
        result = 31 * result + if (isShowPaymentProof) 1 else 0
        return result
    }

}
