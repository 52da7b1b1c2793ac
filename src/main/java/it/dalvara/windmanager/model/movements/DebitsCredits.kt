/*
 * Holds one debit or credit movement read from JSON by Gson, and being Serializable it can also
 * pass through Java serialization. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON leave the string fields as empty strings
 * rather than null.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.customs.DebitsCreditsType
import java.io.Serializable

data class DebitsCredits(
    @Expose
    @SerializedName(value="requestPrice")
    private var requestPrice : String = "",
    @Expose
    @SerializedName(value="actualPrice")
    private var actualPrice : String = "",
    @Expose
    @SerializedName(value="remainingCredit")
    private var remainingCredit : String = "",
    @Expose
    @SerializedName(value="remainingDebit")
    private var remainingDebit : String = "",
    @Expose
    @SerializedName(value="requestDate")
    private var requestDate : String = "",
    @Expose
    @SerializedName(value="actualDate")
    private var actualDate : String = "",
    @Expose
    @SerializedName(value="description")
    private var description : String = "",
    @Expose
    @SerializedName(value="type")
    private var type : DebitsCreditsType? = null,
    @Expose
    @SerializedName(value="discountedAmount")
    private var discountedAmount: Double? = null
): Serializable {
    /**
     * The properties are private, so these hand-written getters are the only reads; requestPrice,
     * remainingCredit, remainingDebit and requestDate have no getter.
     */
    fun getActualDate(): String {
        return actualDate
    }

    fun getActualPrice(): String {
        return actualPrice
    }

    fun getDescription(): String {
        return description
    }

    fun getDiscountedAmount(): Double? {
        return discountedAmount
    }

    fun getType(): DebitsCreditsType? {
        return type
    }

}
