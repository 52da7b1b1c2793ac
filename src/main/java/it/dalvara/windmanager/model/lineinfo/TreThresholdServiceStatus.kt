/*
 * Groups two nullable TreThresholdStatusDetail objects read from the national and international
 * traffic keys; each stays null when its key is absent, so readers must check both.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreThresholdServiceStatus(
        @Expose
        @SerializedName("nationalTrafficDetail")
        val nationalTrafficDetail: TreThresholdStatusDetail? = null,
        @Expose
        @SerializedName("internationTrafficDetail")
        val internationTrafficDetail: TreThresholdStatusDetail? = null
)
