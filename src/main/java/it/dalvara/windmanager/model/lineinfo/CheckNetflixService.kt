/*
 * Holds the image, label and recovery-link settings of a line service check as read by Gson. Both
 * enable flags default to false, so a response that lacks enableBlockService or
 * enableRecoveryService leaves that feature off.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckNetflixService(
    @SerializedName("linkForImage")
    @Expose
    private var linkForImage: String = "",
    @SerializedName("imageUrl")
    @Expose
    private var imageUrl: String = "",
    @SerializedName("enableBlockService")
    @Expose
    private var enableBlockService: Boolean = false,
    @SerializedName("label")
    @Expose
    private var label: String = "",
    @SerializedName("urlRecoveryService")
    @Expose
    private var urlRecoveryService: String = "",
    @SerializedName("enableRecoveryService")
    @Expose
    private var enableRecoveryService: Boolean = false
)
