/*
 * Room row in myhub_cache mapping a unique cache key to its stored data and its insertion time,
 * both kept as strings.
 */
package app.device

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "myhub_cache", primaryKeys = ["cache_key"])
data class MyHubCache(
    @ColumnInfo(name = "cache_key")
    var cacheKey: String,

    @ColumnInfo(name = "cache_data")
    var cacheData: String,

    @ColumnInfo(name = "insert_at")
    var insertAt: String,

){
    /**
     * No-arg constructor filling each column with placeholder text.
     */
    constructor() : this(
        cacheKey = "cacheKey",
        cacheData = "cacheData",
        insertAt = "insertAt",
    )

    companion object
}
