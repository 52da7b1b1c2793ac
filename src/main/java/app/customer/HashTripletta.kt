package app.customer

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Entità che rappresenta la tripletta hash memorizzata nel database locale */
@Entity(tableName = "dalvara_hash_tripletta")
data class HashTripletta(
    @ColumnInfo(name = "msisdn")
    @NonNull
    @PrimaryKey
    val msisdn: String = "",

    @ColumnInfo(name = "token")
    @NonNull
    val token: String = ""
)
