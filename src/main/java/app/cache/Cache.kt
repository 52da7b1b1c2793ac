/*
 * Pairs any value with a timeToLive, both read and written by Gson under matching JSON keys.
 */
package app.cache

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cache(
    @SerializedName("timeToLive")
    @Expose
    val timeToLive: Long,
    @SerializedName("value")
    @Expose
    val value: Any
)
