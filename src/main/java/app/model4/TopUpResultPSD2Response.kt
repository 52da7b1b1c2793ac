/*
 * Holds the outcome of a top-up as read from JSON and implements Serializable. Every field is
 * private and nullable, and the status is exposed only as a ResultStatus through parseStatus.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpResultPSD2Response(
        @Expose
        @SerializedName("transactionId")
        private val transactionId: String? = "",

        @Expose
        @SerializedName("status")
        private val status: String? = "",

        @Expose
        @SerializedName("amount")
        private val amount: String? = "",

        @Expose
        @SerializedName("amountpaid")
        private val amountPaid: String? = "",

        @Expose
        @SerializedName("dataOperazione")
        private val transactionDate: String? = "",

        @Expose
        @SerializedName("businessCodes")
        private val businessCodes: List<String>? = ArrayList<String>(),

        @Expose
        @SerializedName("special")
        private val specialTopUpData: SpecialInfo? = null
) : Serializable {
    fun parseStatus(): ResultStatus {
        val result: ResultStatus
        // A null status makes the !! throw. A name that matches no constant, case included, makes
        // valueOf throw. Both land in the catch and give NONE.
        result = try {
            ResultStatus.valueOf(
                status!!
            )
        } catch(ex: Throwable) {
            ResultStatus.NONE
        }
        return result
    }

}
