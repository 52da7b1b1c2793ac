/*
 * Describes the order chosen for an auto top-up as three strings that Gson serializes and that are
 * compared, hashed and printed together. It is nested in AutoRechargeSubmitRequest, so its equals
 * and hashCode feed into that class's own.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoTopUpOrder(
    @Expose @SerializedName("code")val code: String = "",
    @Expose @SerializedName("campaignCode")val campaignCode: String = "",
    @Expose @SerializedName("name")val name: String=""

) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AutoTopUpOrder) return false
        val that = o
        return when {
            code != that.code -> false
            campaignCode != that.campaignCode -> false
            name != that.name -> false
            else -> true
        }
    }

    /**
     * Chains the three string hashes with multiplier 31. For code "A", campaignCode "B" and name
     * "C" the steps give 65, then 31*65+66=2081, then 31*2081+67=64578.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + campaignCode.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoTopUpOrder(" +
                "code=$code" +
                ", campaignCode=$campaignCode" +
                ", name=$name" +
                ")"
    }
}
