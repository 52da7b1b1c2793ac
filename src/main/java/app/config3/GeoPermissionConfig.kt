/*
 * Gson model carrying one integer from "dayDelayNextRequest", which reads as 0 when absent.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeoPermissionConfig(
        @SerializedName("dayDelayNextRequest")
        @Expose
        val dayDelayNextRequest: Int
)
