/*
 * Gson reply for a top-up result in which every field is private and nullable. Callers read the
 * outcome through getResultStatus, which turns the raw status string into a SiaResultStatus.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpResultPSD2Response(
    @SerializedName("transactionId")
    @Expose
    private val transactionId: String? = "",
    @SerializedName("status")
    @Expose
    private val status: String? = "",
    @SerializedName("amount")
    @Expose
    private val amount: String? = "",
    @SerializedName("amountpaid")
    @Expose
    private val amountPaid: String? = "",
    @SerializedName("dataOperazione")
    @Expose
    private val transactionDate: String? = "",
    @SerializedName("businessCodes")
    @Expose
    private val businessCodes: List<String>? = ArrayList(),
    @SerializedName("special")
    @Expose
    private val specialTopUpData: SpecialTopUpData? = null
) {
    /**
     * valueOf needs an exact constant name. A null status fails the !! check, and an unmatched or
     * differently cased string fails valueOf; both cases return NONE instead of throwing.
     */
    fun getResultStatus(): SiaResultStatus {
        return try {
            SiaResultStatus.valueOf(status!!)
        } catch (e: Throwable) {
            SiaResultStatus.NONE
        }
    }
}
