/*
 * Gson-annotated request carrying a line number, a target number and a voucher code.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DoTopupRequest(
        @Expose @SerializedName("lineId")
        private var msisdn: String,
        @Expose @SerializedName("targetMsisdn")
        private var targetMsisdn: String,
        @Expose @SerializedName("voucherCode")
        private var voucherCode: String
)
