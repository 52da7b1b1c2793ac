/*
 * SIM-activation block of the remote configuration: an on/off flag, a localized title and a URL.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveSim(
    @Expose @SerializedName("enabled") var enable: Boolean = false,
    @Expose @SerializedName("title") var title: Title = Title(),
    @Expose @SerializedName("url") var url: Url = Url(),
)
