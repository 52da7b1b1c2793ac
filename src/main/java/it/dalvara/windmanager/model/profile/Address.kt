/*
 * Gson model of a postal address plus the first and last name attached to it, with each field a
 * string mapped to its JSON key.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson, and any
 * key missing from the JSON stays an empty string.
 */
data class Address(
    @Expose
    @SerializedName("address")
    var address: String = "",
    @Expose
    @SerializedName("city")
    var city: String = "",
    @Expose
    @SerializedName("country")
    var country: String = "",
    @Expose
    @SerializedName("location")
    var location: String = "",
    @Expose
    @SerializedName("province")
    var province: String = "",
    @Expose
    @SerializedName("streetNumber")
    var streetNumber: String = "",
    @Expose
    @SerializedName("zipCode")
    var zipCode: String = "",
    @Expose
    @SerializedName("lastName")
    var lastName: String = "",
    @Expose
    @SerializedName("name")
    var name: String = ""
)
