/*
 * Wraps the idtransaction string from a JSON response, comparing and hashing on that single field.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillingPayCancelPSD2Response(
    @Expose
    @SerializedName("idtransaction")
    private var idTransaction: String? = ""
) {

    override fun toString(): String {
        return "BillingPayCancelPSD2Response(idTransaction=$idTransaction)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingPayCancelPSD2Response) return false

        if (idTransaction != other.idTransaction) return false

        return true
    }

    override fun hashCode(): Int {
        // idTransaction is nullable, and Kotlin's hashCode on a null reference returns 0, so a
        // null id hashes to 0 instead of throwing.
        return idTransaction.hashCode()
    }
}
