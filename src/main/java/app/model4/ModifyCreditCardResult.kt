package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of the stored-card alias modify status: the transaction and its status (OK when the new card was saved). */
class ModifyCreditCardResult(
        @Expose
        @SerializedName("transactionId")
        val transactionId: String? = null,

        @Expose
        @SerializedName("status")
        val status: String? = null
)
