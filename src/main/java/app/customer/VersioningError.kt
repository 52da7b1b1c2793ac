/*
 * Gson-mapped versioning message whose type string picks the popup to show, with a title, an
 * optional message and a url.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VersioningError(
    @Expose @SerializedName("type") var type: String = "",
    @Expose @SerializedName("title") var title: String = "",
    @Expose @SerializedName("message") var message: String? = null,
    @Expose @SerializedName("url") var url: String? = "",
) {
    /**
     * Recomputed on each read with case-insensitive matching, so "POPUP_3" gives TYPE3, while
     * "none", an empty type or any unknown value gives NONE.
     */
    val popupType: PopupType
        get() = when {
            type.equals("none", true) -> PopupType.NONE
            type.equals("popup_1", true) -> PopupType.TYPE1
            type.equals("popup_2", true) -> PopupType.TYPE2
            type.equals("popup_3", true) -> PopupType.TYPE3
            type.equals("popup_4", true) -> PopupType.TYPE4
            type.equals("popup_5", true) -> PopupType.TYPE5
            type.equals("popup_6", true) -> PopupType.TYPE6
            else -> PopupType.NONE
        }
}
