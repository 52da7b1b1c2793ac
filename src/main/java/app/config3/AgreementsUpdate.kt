/*
 * Room entity in table agreements_update_data, also mapped by Gson, that pairs an agreement id
 * (the primary key) with its last-update string.
 */
package app.config3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "agreements_update_data")
data class AgreementsUpdate(
    @ColumnInfo(name = "id") @PrimaryKey @Expose @SerializedName("id") val id: String,
    @ColumnInfo(name = "last_update") @Expose @SerializedName("last_update") val lastUpdate: String,
) {
    companion object
}
