/*
 * Describes a link by its URL, action and label as read by Gson. It implements
 * java.io.Serializable, so instances can pass through Java serialization.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionLink(
    @SerializedName("absoluteUrl")
    @Expose
    private var absoluteUrl: String = "",
    @SerializedName("action")
    @Expose
    private var action: String = "",
    @SerializedName("label")
    @Expose
    private var label: String = ""
) : Serializable {
    companion object
}
