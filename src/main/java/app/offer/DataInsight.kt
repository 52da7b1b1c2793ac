/*
 * Models one allowance or traffic item as Gson reads it from JSON. It keeps raw strings for type
 * and group, amounts, flags, and the nested GigaBank and PayUnit objects. Two computed getters,
 * groupType and typeEnum, turn the raw strings into CoverageScope and ServiceType values. Each
 * getter recomputes on every read and falls back to NONE instead of throwing, so callers never
 * need to guard the conversion.
 */
package app.offer

import android.text.TextUtils
import app.detail.CoverageScope
import app.detail.ServiceType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataInsight(

        @SerializedName("type")
        @Expose
        val strType: String = "",

        @SerializedName("name")
        @Expose
        val name: String = "",

        @SerializedName("message")
        @Expose
        val message: String = "",

        @SerializedName("unitOfMeasure")
        @Expose
        val strUnitOfMeasure: String = "",

        @SerializedName("available")
        @Expose
        val available: Double = 0.0,

        @SerializedName("total")
        @Expose
        val total: Double = 0.0,

        @SerializedName("unlimited")
        @Expose
        val isUnlimited: Boolean = false,

        @SerializedName("subType")
        @Expose
        val subType: String = "",

        @SerializedName("subTypeOfferName")
        @Expose
        val subTypeOfferName: String = "",

        @SerializedName("group")
        @Expose
        val strGroup: String = "",

        @SerializedName("gigaBank")
        @Expose
        val gigabank: GigaBank? = null,

        @SerializedName("casaTreType")
        @Expose
        val casaTreTypeStr: String? = null,

        @SerializedName("dataSubType")
        @Expose
        val dataSubTypeStr: String? = null,

        @SerializedName("payUnit")
        @Expose
        val payUnit: PayUnit? = null,

        @SerializedName("renewalDateThreshold")
        @Expose
        val renewalDateThresholdTre: String? = null,

        @SerializedName("nominal")
        @Expose
        val nominal: Double = 0.0,

        @SerializedName("active")
        @Expose
        val isActive: Boolean = false

) : Serializable {

    // An empty strGroup returns NONE directly, without trying valueOf.
    val groupType: CoverageScope get() = if (TextUtils.isEmpty(strGroup)) {
        CoverageScope.NONE
    } else {
        // valueOf needs the exact constant name, case included. Any other text throws, and the
        // catch below returns NONE; catching Throwable also covers a null left in the field by
        // Gson.
        try {
            CoverageScope.valueOf(strGroup)
        } catch (t: Throwable) {
            CoverageScope.NONE
        }
    }

    // Unlike groupType there is no empty check, so an empty strType makes valueOf throw and also
    // ends in NONE.
    val typeEnum: ServiceType get() = try {
        ServiceType.valueOf(strType)
    } catch (t: Throwable) {
        ServiceType.NONE
    }

}
