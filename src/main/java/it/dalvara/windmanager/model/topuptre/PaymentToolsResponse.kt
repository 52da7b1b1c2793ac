/*
 * Gson-mapped description of one stored payment tool, with five private String fields and equals,
 * hashCode and toString that work by value.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentToolsResponse {
    @Expose
    @SerializedName("id")
    private lateinit var id: String

    @Expose
    @SerializedName("Label")
    private lateinit var label: String

    @Expose
    @SerializedName("panTail")
    private lateinit var panTail: String

    @Expose
    @SerializedName("cardExp")
    private lateinit var cardExp: String

    /**
     * isDefault is declared as a String, not a Boolean, so the value from the JSON is kept as
     * text, and callers must compare it as text.
     */
    @Expose
    @SerializedName("isDefault")
    private lateinit var isDefault: String

    /**
     * Two objects are equal only when all five strings match. An object with a field that was
     * never set throws during comparison instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentToolsResponse) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (panTail != other.panTail) return false
        if (cardExp != other.cardExp) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    /**
     * Uses the same 31 * result + next fold as the other models, in declaration order, starting
     * from the id hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + panTail.hashCode()
        result = 31 * result + cardExp.hashCode()
        result = 31 * result + isDefault.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentToolsResponse(id=$id, label=$label, panTail=$panTail, cardExp=$cardExp, isDefault=$isDefault)"
    }


}
