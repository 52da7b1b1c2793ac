/*
 * Gson-mapped scratch-card top-up request with three private string fields; scratchCode is sent
 * under the lower-case JSON name scratchcode.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpSubmissionScratchCard(

    @SerializedName("msisdn")
    @Expose
    private var msisdn: String,

    @SerializedName("scratchcode")
    @Expose
    private var scratchCode: String,

    @SerializedName("channel")
    @Expose
    private var channel: String
)
