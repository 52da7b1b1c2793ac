/*
 * Holds a link's absolute URL, action and label as a Gson-mapped, Serializable value whose fields
 * all default to empty strings.
 */
package app.actionlink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionLink(
    @Expose
    @SerializedName("absoluteUrl")
    var absoluteUrl: String = "",
    @Expose
    @SerializedName("action")
    var action: String = "",
    @Expose
    @SerializedName("label")
    var label: String = "",
): Serializable {
    companion object
}
