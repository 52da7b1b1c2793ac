/*
 * Gson model of four feature flags, all defaulting to false. Because every parameter has a
 * default, Gson builds it through the no-arg constructor, so absent keys stay false.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RpoAndroid(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean = false,
        @SerializedName("enableSendToBeIdentified")
        @Expose
        val enableSendToBeIdentified: Boolean = false,
        @SerializedName("enableSendToBeRemoved")
        @Expose
        val enableSendToBeRemoved: Boolean = false,
        @SerializedName("enableDbUpdate")
        @Expose
        val enableDbUpdate: Boolean = false
)
