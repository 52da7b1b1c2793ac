package it.dalvara.windmanager.cache

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * @property timeToLive   Time to live of the cache entry.
 * @property value        The cached value.
 */
data class Cache(

    @Expose
    @SerializedName("timeToLive")
    val timeToLive: Long,


    @Expose
    @SerializedName("value")
    val value: Any
)
