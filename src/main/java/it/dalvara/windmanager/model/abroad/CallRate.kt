/*
 * Gson model of a call tariff that holds prices to landline and mobile, an initial click price, a
 * click duration, and a country id and name. Every field is a string, so callers must parse the
 * numbers. The property priceToLandLine reads the JSON key "priceToLandline".
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallRate(
    @Expose
    @SerializedName("id")
    var id: String = "",

    @Expose
    @SerializedName("priceToLandline")
    var priceToLandLine: String = "",

    @Expose
    @SerializedName("priceToMobile")
    var priceToMobile: String = "",

    @Expose
    @SerializedName("initialClickPrice")
    var initialClickPrice: String = "",

    @Expose
    @SerializedName("clickDuration")
    var clickDuration: String = "",

    @Expose
    @SerializedName("countryId")
    var countryId: String = "",

    @Expose
    @SerializedName("name")
    var name: String = ""
)
