/*
 * Carries the body for submitting an auto-recharge: optional activation details and an
 * AutoTopUpOrder, plus two flags, each serialized by Gson under its @SerializedName key. equals,
 * hashCode and toString cover the same four fields, and the nested objects are compared and hashed
 * through their own equals and hashCode.
 */
package app.model4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoRechargeSubmitRequest(
    @Expose @SerializedName("activationInfo") private val activationInfo: ActivationInfo? = null,
    @Expose @SerializedName("savePaymentMethod") private val savePaymentMethod: Boolean = false,
    @Expose @SerializedName("editActiveAutotopup") private val editActiveAutotopup: Boolean? = false,
    @Expose @SerializedName("order") private val order: AutoTopUpOrder? = null,
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AutoRechargeSubmitRequest) return false
        val that = o
        // Returns false at the first differing field, checked in declaration order.
        return when {
            activationInfo != that.activationInfo -> false
            savePaymentMethod != that.savePaymentMethod -> false
            editActiveAutotopup != that.editActiveAutotopup -> false
            order != that.order -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = activationInfo?.hashCode() ?: 0
        result = 31 * result + (if (savePaymentMethod) 1 else 0)
        // The nullable flag is hashed through Boolean.hashCode, giving 1231 for true, 1237 for
        // false and 0 for null, while savePaymentMethod above adds only 1 or 0. equals also treats
        // null and false as different values.
        result = 31 * result + (editActiveAutotopup?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoRechargeSubmitRequest(" +
                "activationInfo=$activationInfo" +
                ", isSavePaymentMethod=$savePaymentMethod" +
                ", editActiveAutotopup=$editActiveAutotopup" +
                ", order=$order" +
                ")"
    }
}
