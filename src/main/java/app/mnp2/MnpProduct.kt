/*
 * Product offer model filled by Gson, with Double prices and an optional Discount.
 */
package app.mnp2

import app.offer.Discount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson builds
 * through; any key missing from the JSON keeps its default, e.g. a missing amount stays 0.0.
 */
data class MnpProduct(

    @SerializedName("code")
    @Expose
    var code: String = "",

    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("shortText")
    @Expose
    var shortText: String = "",

    @SerializedName("longText")
    @Expose
    var longText: String = "",

    @SerializedName("amount")
    @Expose
    var amount: Double = 0.0,

    @SerializedName("activationCost")
    @Expose
    var activationCost: Double = 0.0,

    @SerializedName("frequency")
    @Expose
    var frequency: String = "",

    @SerializedName("discount")
    @Expose
    var discount: Discount? = null,

    @SerializedName("offerCharacteristics")
    @Expose
    var offerCharacteristics: String? = null,
)
