/*
 * Describes a PayPal account link as Gson reads or writes it.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * agreementId and transactionToken are var so they can be set after creation. payerId and
 * digitalId are private, and every field starts null.
 */
data class PayPal (
    @SerializedName("agreementId") @Expose var agreementId: String? = null,
    @SerializedName("payerId") @Expose private val payerId: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("digitalId") @Expose private val digitalId: String? = null,
    @SerializedName("transactionToken") @Expose var transactionToken: String? = null
)
