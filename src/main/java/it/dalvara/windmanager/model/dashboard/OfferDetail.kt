/*
 * Describes one offer as Gson reads it from JSON, with each property bound to its serialized key,
 * including parametric_Tied for parametricTied and gigaBank for gigabank. Every property is
 * private, so outside code meets the values only through the generated equals, hashCode, toString
 * and copy.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.offers.ChangeOrderParameters
import it.dalvara.windmanager.model.offers.ParametricTied

/**
 * No parameter has a default, so there is no no-argument constructor and Gson builds the object
 * without running the constructor. A key missing from the JSON then leaves a property declared
 * non-null holding null, or zero for numbers, instead of failing at parse time. Only the two
 * selling texts, gigabank, trePaymentMethod, parameters and parametricTied are declared nullable.
 */
data class OfferDetail(
    @Expose
    @SerializedName("name")
    private val name: String,
    @Expose
    @SerializedName("recurrence")
    private val recurrence: String,
    @Expose
    @SerializedName("viewOrder")
    private val viewOrder : Int,
    @Expose
    @SerializedName("code")
    private val code : String,
    @Expose
    @SerializedName("price")
    private val price : Double,
    @Expose
    @SerializedName("absoluteUrl")
    private val absoluteUrl : String,
    @Expose
    @SerializedName("w155ActivationLink")
    private val w155ActivationLink : String,
    @Expose
    @SerializedName("type")
    private val type : String,
    @Expose
    @SerializedName("shortText")
    private val shortText : String,
    @Expose
    @SerializedName("longText")
    private val longText : String,
    @Expose
    @SerializedName("campaignShortText")
    private val campaignShortText : String,
    @Expose
    @SerializedName("campaignLongText")
    private val campaignLongText : String,
    @Expose
    @SerializedName("sellingShortText")
    private val sellingShortText : String?,
    @Expose
    @SerializedName("sellingLongText")
    private val sellingLongText : String?,
    @Expose
    @SerializedName("gigaBank")
    private val gigabank : GigaBank?,
    @Expose
    @SerializedName("trePaymentMethod")
    private val trePaymentMethod : TrePaymentMethod?,
    @Expose
    @SerializedName("tokenValue")
    private val tokenValue : List<String>,
    @Expose
    @SerializedName("parameters")
    private val parameters : List<ChangeOrderParameters>?,
    @Expose
    @SerializedName("amount")
    private val amount : Double,
    @Expose
    @SerializedName("frequency")
    private val frequency : String,
    @Expose
    @SerializedName("parametric_Tied")
    private val parametricTied : ParametricTied?
)
