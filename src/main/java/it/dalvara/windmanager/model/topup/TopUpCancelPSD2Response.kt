/*
 * A Gson-mapped reply to a PSD2 top-up cancellation, holding only the numeric idtransaction, which
 * is 0 when absent.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopUpCancelPSD2Response(
        @Expose
        @SerializedName("idtransaction")
        private val idTransaction: Int? = 0
)
