/*
 * Room row for the cache table, holding a JSON string stored under a key along with a time-to-live
 * value.
 */
package app.config3

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary key allows only one row per cacheKey.
 */
@Entity(tableName = "cache")
data class CacheDB(
    @Expose
    @SerializedName("cacheKey")
    @PrimaryKey
    val cacheKey: String,
    @Expose
    @SerializedName("jsonCache")
    val jsonCache: String,
    @Expose
    @SerializedName("timeToLive")
    val timeToLive: Long)
