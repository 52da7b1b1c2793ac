/*
 * Holds one traffic allowance entry read from JSON under the given field names, with amounts,
 * flags and optional nested gigabank and pay-unit data. Group and type arrive as raw strings. They
 * are turned into TrafficGroup and TrafficType only on request, falling back to NONE, so an
 * unknown value from the server does not throw.
 */
package it.dalvara.windmanager.model.dashboard

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.movements.TrafficGroup
import it.dalvara.windmanager.model.movements.TrafficType
import java.io.Serializable

data class DataInsight(
        @Expose
        @SerializedName("type")
        val strType: String = "",

        @Expose
        @SerializedName("name")
        val name: String = "",

        @Expose
        @SerializedName("message")
        val message: String = "",

        @Expose
        @SerializedName("unitOfMeasure")
        val strUnitOfMeasure: String = "",

        @Expose
        @SerializedName("available")
        val available: Double = 0.0,

        @Expose
        @SerializedName("total")
        val total: Double = 0.0,

        @Expose
        @SerializedName("unlimited")
        val isUnlimited: Boolean = false,

        @Expose
        @SerializedName("subType")
        val subType: String = "",

        @Expose
        @SerializedName("subTypeOfferName")
        val subTypeOfferName: String = "",

        @Expose
        @SerializedName("group")
        val strGroup: String = "",

        @Expose
        @SerializedName("gigaBank")
        val gigabank: GigaBank? = null,

        @Expose
        @SerializedName("casaTreType")
        val casaTreTypeStr: String? = null,

        @Expose
        @SerializedName("dataSubType")
        val dataSubTypeStr: String? = null,

        @Expose
        @SerializedName("payUnit")
        val payUnit: PayUnit? = null,

        @Expose
        @SerializedName("renewalDateThreshold")
        val renewalDateThresholdTre: String? = null,

        @Expose
        @SerializedName("nominal")
        val nominal: Double = 0.0,

        @Expose
        @SerializedName("active")
        val isActive: Boolean = false
):Serializable {
    fun getTrafficGroup(): TrafficGroup {

        // An empty group goes straight to NONE without calling valueOf.
        return if (TextUtils.isEmpty(strGroup)) {
            TrafficGroup.NONE
        } else {
            try {
                // valueOf matches constant names exactly, case included. Any other text throws,
                // and the catch returns NONE.
                TrafficGroup.valueOf(strGroup)
            } catch (err: Throwable) {
                TrafficGroup.NONE
            }
        }
    }

    // Same lookup as getTrafficGroup but with no empty check. An empty strType throws inside
    // valueOf, so it also ends up as NONE.
    fun getTrafficType(): TrafficType {
        try {
            return TrafficType.valueOf(strType)
        } catch (err: Throwable) {
            return TrafficType.NONE
        }
    }
}
