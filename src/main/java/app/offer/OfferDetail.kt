/*
 * Holds one offer as read from JSON by Gson, with its names, texts, price, amount, payment details
 * and change-order parameters. Each property takes its value from the JSON key in its
 * SerializedName annotation, so renaming a property leaves the wire format unchanged. The nested
 * types come from the change-order and offer packages.
 */
package app.offer

import app.changeorder.ChangeOrderParameter
import app.changeorder.ParametricTied
import app.changeorder.PopzDetail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys differ from property names in two places: "gigaBank" fills gigabank and "parametric_Tied"
 * fills parametricTied. Gson does not run this Kotlin constructor, so a non-null property can
 * still hold null when its key is absent from the JSON.
 */
data class OfferDetail(
    @SerializedName("name")
    @Expose val name:String,

    @SerializedName("recurrence")
    @Expose val recurrence:String,

    @SerializedName("viewOrder")
    @Expose val viewOrder:Int,

    @SerializedName("code")
    @Expose val code:String,

    @SerializedName("price")
    @Expose val price:Double,

    @SerializedName("absoluteUrl")
    @Expose val absoluteUrl:String,

    @SerializedName("w155ActivationLink")
    @Expose val w155ActivationLink:String,

    @SerializedName("type")
    @Expose val type:String,

    @SerializedName("shortText")
    @Expose val shortText:String,

    @SerializedName("longText")
    @Expose val longText:String,

    @SerializedName("campaignShortText")
    @Expose val campaignShortText:String,

    @SerializedName("campaignLongText")
    @Expose val campaignLongText:String,

    @SerializedName("sellingShortText")
    @Expose val sellingShortText:String?,

    @SerializedName("sellingLongText")
    @Expose val sellingLongText:String?,

    @SerializedName("gigaBank")
    @Expose val gigabank:GigaBank?,

    @SerializedName("trePaymentMethod")
    @Expose val trePaymentMethod:TrePaymentMethod?,

    @SerializedName("tokenValue")
    @Expose val tokenValue:List<String>,

    @SerializedName("parameters")
    @Expose val parameters:List<ChangeOrderParameter>?,

    @SerializedName("amount")
    @Expose val amount:Double,

    @SerializedName("frequency")
    @Expose val frequency:String,

    @SerializedName("parametric_Tied")
    @Expose val parametricTied: ParametricTied?,

    @SerializedName("popzDetail")
    @Expose val popzDetail:PopzDetail?,
)
