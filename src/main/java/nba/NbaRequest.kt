/*
 * Request body carrying optional line and contract ids, a nullable preview flag, and device
 * information sent under the JSON key "imageDim".
 */
package nba

import it.dalvara.windmanager.model.landing.DeviceInformation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NbaRequest(
    @Expose
    @SerializedName("lineId")
    val lineId: String?,

    @Expose
    @SerializedName("contractId")
    val contractId: String?,

    @Expose
    @SerializedName("imageDim")
    val imageDim: DeviceInformation,

    @Expose
    @SerializedName("isPreview")
    val isPreview: Boolean?
)
