/*
 * A postal address nested in payment-method requests as "communicationAddress". All five parts are
 * non-nullable, but Gson reflection ignores Kotlin nullability, so a missing key can still leave
 * null.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommunicationAddress(
    @Expose @SerializedName("address") private var address: String,
    @Expose @SerializedName("streetNumber") private var streetNumber: String,
    @Expose @SerializedName("city") private var city: String,
    @Expose @SerializedName("province") private var province: String,
    @Expose @SerializedName("postalCode") private var postalCode: String
)
