/*
 * Holds whether PSD2 is enabled, plus the list of stack names it applies to, which may be null.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PSD2ConfigResponse(
    @Expose
    @SerializedName("psd2Enabled")
    val psd2Enabled: Boolean = false,

    @Expose
    @SerializedName("psd2StackEnabled")
    val psd2StackEnabled: List<String>? = null
)
