/*
 * Holds a PSD2 outcome as a transaction id, a raw status string and business codes, and also
 * exposes the status as a SiaResultStatus.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PSD2ResultResponse(
    @Expose
    @SerializedName("transactionId")
    val transactionId: String? = "",

    @Expose
    @SerializedName("status")
    val status: String? = "",

    @Expose
    @SerializedName("businessCodes")
    val businessCodes: List<String>? = ArrayList()
) {
    /**
     * Recomputed on every read: a null status (status!! throws) or a string matching no constant
     * name exactly falls into the catch and yields NONE.
     */
    val siaResultStatus: SiaResultStatus
        get() = try {
            SiaResultStatus.valueOf(status!!)
        } catch (t: Throwable) {
            SiaResultStatus.NONE
        }
}
