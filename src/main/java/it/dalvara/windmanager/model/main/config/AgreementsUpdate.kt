package it.dalvara.windmanager.model.main.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Object that represents the time of the
 * last agreements data update by account
 *
 * @property id String: id of the account for which the
 * last agreement update has been made
 * @property lastUpdate string: timestamp of
 * the last data update
 */
@Entity(tableName = "agreements_update_data")
data class AgreementsUpdate(
    @SerializedName("id")
    @Expose
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: String,
    @SerializedName("last_update")
    @Expose
    @ColumnInfo(name = "last_update")
    val lastUpdate: String

){
    /**
     * Prints only the two stored columns. The id is the primary key, so each account has one row.
     */
    override fun toString(): String {
        return "AgreementsUpdate(id=$id," +
                " lastUpdate=$lastUpdate)"
    }

    /**
     * Left empty so that extension members can be declared on AgreementsUpdate.Companion.
     */
    companion object
}
