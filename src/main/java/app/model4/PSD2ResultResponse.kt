/*
 * Maps a PSD2 result reply and turns its raw status text into a ResultStatus.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PSD2ResultResponse (
    @SerializedName("transactionId")
    @Expose private val transactionId: String? = "",
    @SerializedName("status")
    @Expose private val status: String? = "",
    @SerializedName("businessCodes")
    @Expose private val businessCodes: List<String>? = ArrayList()
) {
    /**
     * status!! throws on null, and valueOf throws on text matching no constant name exactly, case
     * included. runCatching turns either into NONE, so the default empty status also gives NONE.
     */
    fun getStatus(): ResultStatus {
        return runCatching {
            ResultStatus.valueOf(status!!)
        }.getOrDefault(ResultStatus.NONE)
    }
}
