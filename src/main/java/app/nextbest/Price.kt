/*
 * Price text of a banner as read by Gson. It has no getters, so in the code here it is read only
 * by equals, hashCode and toString.
 */
package app.nextbest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Price {

    @SerializedName("textPriceUp")
    @Expose
    private var textPriceUp: String? = null

    @SerializedName("crossedOutPrice")
    @Expose
    private var crossedOutPrice: String? = null

    @SerializedName("amount")
    @Expose
    private lateinit var amount: String

    @SerializedName("frequency")
    @Expose
    private var frequency: String? = null

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Price -> false
        textPriceUp != other.textPriceUp -> false
        crossedOutPrice != other.crossedOutPrice -> false
        amount != other.amount -> false
        frequency != other.frequency -> false
        else -> true
    }

    /**
     * Unlike the nullable fields, amount is hashed without a null fallback of 0.
     */
    override fun hashCode(): Int {
        var result = textPriceUp?.hashCode() ?: 0
        result = result * 31 + (crossedOutPrice?.hashCode() ?: 0)
        result = result * 31 + amount.hashCode()
        result = result * 31 + (frequency?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "Price(textPriceUp=$textPriceUp, crossedOutPrice=$crossedOutPrice, amount=$amount, frequency=$frequency)"

}
