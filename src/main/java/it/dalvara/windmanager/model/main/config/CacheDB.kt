/*
 * Room entity for the "cache" table that stores a JSON string and a Long timeToLive under a string
 * key.
 */
package it.dalvara.windmanager.model.main.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * cacheKey is the primary key, so the table holds at most one row per key.
 */
@Entity(tableName = "cache")
data class CacheDB(
    @Expose
    @SerializedName("cacheKey")
    @PrimaryKey val cacheKey: String,
    @Expose
    @SerializedName("jsonCache")
    val jsonCache: String,
    @Expose
    @SerializedName("timeToLive")
    val timeToLive: Long,
)
