/*
 * A Gson-mapped reply to a PSD2 submission, carrying a transaction id, a redirect URL and the
 * redirect parameters; absent keys keep an empty string or an empty SiaRedirect.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubmissionPSD2Response(
        @SerializedName("transactionId")
        @Expose
        val transactionId: String? = "",

        @SerializedName("redirectUrl")
        @Expose
        val redirectUrl: String? = "",

        @SerializedName("siaRedirect")
        @Expose
        val siaRedirect: SiaRedirect? = SiaRedirect())
