/*
 * Holds one PayPal agreement read from JSON by Gson, with each property bound to the key named in
 * its @SerializedName.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key keeps false or an empty string.
 */
data class PayPalAgreement(

    @Expose @SerializedName("active")
    var isActive: Boolean = false,

    @Expose @SerializedName("agreementId")
    var agreementId: String = "",

    @Expose @SerializedName("email")
    var email: String = "",

    @Expose @SerializedName("payerId")
    var payerId: String = ""

)
