/*
 * Gson model of a postal address together with a recipient name and last name, with each field
 * mapped to the JSON key of the same name.
 */
package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor that lets Gson keep empty
 * strings for keys absent from the JSON.
 */
data class Address(@Expose @SerializedName("address") val address: String = "",
                   @Expose @SerializedName("city") val city: String = "",
                   @Expose @SerializedName("country") val country: String = "",
                   @Expose @SerializedName("location") val location: String = "",
                   @Expose @SerializedName("province") val province: String = "",
                   @Expose @SerializedName("streetNumber") val streetNumber: String = "",
                   @Expose @SerializedName("zipCode") val zipCode: String = "",
                   @Expose @SerializedName("lastName") val lastName: String = "",
                   @Expose @SerializedName("name") val name: String = ""
)
