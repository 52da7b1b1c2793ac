/*
 * Room entity storing one token per msisdn in table dalvara_hash_tripletta, with msisdn as primary
 * key, so a second row for the same msisdn conflicts.
 */
package it.dalvara.windmanager.model.main

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dalvara_hash_tripletta")
data class HashTripletta(
        @NonNull
        @PrimaryKey
        @ColumnInfo(name = "msisdn")
        @JvmField
        var msisdn: String = "",

        @NonNull
        @ColumnInfo(name = "token")
        @JvmField
        var token: String = ""
) {
    fun getMsisdn(): String = msisdn

    fun getToken(): String = token
}
