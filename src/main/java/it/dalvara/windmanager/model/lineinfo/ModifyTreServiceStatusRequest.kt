/*
 * Request body that Gson serializes with a line id and a boolean service status.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModifyTreServiceStatusRequest (
    @Expose
    @SerializedName ("lineId")
    private val lineId: String ="",

    @Expose
    @SerializedName ("status")
    private val status: Boolean =false

)
