/*
 * Describes a single traffic event as a Gson-mapped record, with each property bound to the JSON
 * key named in its @SerializedName. Every property has a default, so the data class gets a
 * no-argument constructor and any key missing from the JSON keeps its default value.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization; dates, amounts,
 * durations and volumes stay as raw strings, with no parsing here.
 */
data class TrafficItemDetailTre(
    @Expose
    @SerializedName("id")
    var id: String? = "",

    @Expose
    @SerializedName("type")
    var type: String? = "",

    @Expose
    @SerializedName("typeCat")
    var typeCat: TypeCat = TypeCat.VOICE,

    @Expose
    @SerializedName("event")
    var event: String? = "",

    @Expose
    @SerializedName("date")
    var date: String? = "",

    @Expose
    @SerializedName("amount")
    var amount: String? = "",

    @Expose
    @SerializedName("hourTime")
    var hourTime: String? = "",

    @Expose
    @SerializedName("number")
    var number: String? = "",

    @Expose
    @SerializedName("quantity")
    var quantity: String? = "",

    @Expose
    @SerializedName("volume")
    var volume: String? = "",

    @Expose
    @SerializedName("durata")
    var durata: String? = "",

    @Expose
    @SerializedName("typology")
    var typology: String? = "",

    @Expose
    @SerializedName("invoiceText")
    var invoiceText: String? = "",

    @Expose
    @SerializedName("included")
    var included: Boolean? = false,

    @Expose
    @SerializedName("payUnit")
    var payUnit: String? = ""


) : Serializable {

}
