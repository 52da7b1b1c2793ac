/*
 * Pairs a value with a duration, both JSON strings defaulting to empty.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopzDetail(
    @Expose @SerializedName("value") val value: String = "",
    @Expose @SerializedName("duration") val duration: String = ""
)
