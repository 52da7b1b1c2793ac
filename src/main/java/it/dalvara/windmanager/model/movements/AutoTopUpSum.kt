/*
 * Holds one label/value string pair from a top-up summary, with equality and hashing over both
 * fields.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoTopUpSum(
    @Expose
    @SerializedName("label")
    private var label: String = "",

    @Expose
    @SerializedName("value")
    private var value: String = ""
) {

    override fun toString(): String {
        return "AutoTopUpSum(label=$label, value=$value)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoTopUpSum) return false

        // Equality is by content, so two pairs parsed separately with the same text compare equal.
        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    // Fields may be left null by Gson, so each hash is null-safe
    override fun hashCode(): Int {
        // Example: label "a" and value "b" give 31 * 97 + 98 = 3105.
        var result = label?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
