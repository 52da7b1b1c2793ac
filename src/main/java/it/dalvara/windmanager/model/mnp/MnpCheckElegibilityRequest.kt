/*
 * Request body whose lineId property is sent under the JSON key msisdn.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpCheckElegibilityRequest(
    @Expose
    @SerializedName("msisdn")
    val lineId: String = ""
)
