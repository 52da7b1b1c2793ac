/*
 * Holds the auto-recharge settings that Gson reads and writes as JSON. Each constructor value maps
 * to the key in its @SerializedName and is included under Gson's expose-only mode because of
 * @Expose. Value equality, hashing and the text form are written out by hand over the same six
 * fields, so all three must be edited together when a field is added.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoRechargeOptions(
    @Expose @SerializedName("active")private val active: Boolean = false,
    @Expose @SerializedName("activationInfo") val activationInfo: ActivationInfo? = null,
    @Expose @SerializedName("offers") private val offers: List<Any?> = mutableListOf(),
    @Expose @SerializedName("amounts") private val amounts: List<Double> = mutableListOf(),
    @Expose @SerializedName("values") private val values: List<Int> = mutableListOf(),
    @Expose @SerializedName("renewalFrequency") private val renewalFrequency: String="",
) {

    /**
     * Compares field by field and returns false at the first difference. The lists compare element
     * by element in order, so two instances holding the same offers in a different order are not
     * equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AutoRechargeOptions) {
            return false
        }
        val that = o
        return if (active != that.active) {
            false
        } else if (activationInfo != that.activationInfo) {
            false
        } else if (offers != that.offers) {
            false
        } else if (amounts != that.amounts) {
            false
        } else if (values != that.values) {
            false
        } else renewalFrequency == that.renewalFrequency
    }

    override fun hashCode(): Int {
        // The flag seeds the hash with 1 or 0, so an active instance with no activationInfo
        // reaches 31 after the second step.
        var result: Int = if (active) 1 else 0
        result = 31 * result + (activationInfo?.hashCode() ?: 0)
        result = 31 * result + offers.hashCode()
        result = 31 * result + amounts.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + renewalFrequency.hashCode()
        return result
    }

    /**
     * Two labels differ from their property names, isActive and renewalFrequencyValue, so log text
     * for those two values cannot be found by searching for the property name.
     */
    override fun toString(): String {
        return "AutoRechargeOptions(" +
                "isActive=$active" +
                ", activationInfo=$activationInfo" +
                ", offers=$offers" +
                ", amounts=$amounts" +
                ", values=$values" +
                ", renewalFrequencyValue=$renewalFrequency" +
                ")"
    }
}
