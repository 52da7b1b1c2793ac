/*
 * Gson-mapped dialog settings in which the "enabled" key fills isEnable, and the "imageUrl" key
 * fills url, a Title like title.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacebookDialog(
    @Expose
    @SerializedName("enabled")
    val isEnable: Boolean = false,
    @Expose
    @SerializedName("title")
    val title: Title = Title(),
    @Expose
    @SerializedName("imageUrl")
    val url: Title = Title()
)
