/*
 * Room entity for the table my_ticket_favs, also mapped by Gson, that links a city id to a ticket
 * id.
 */
package it.dalvara.windmanager.model.myticket

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "my_ticket_favs")
data class MyTicketFavorite(
    @Expose @SerializedName("cityId") @ColumnInfo(name = "city_id") @PrimaryKey var cityId: Int = 0,
    @Expose @SerializedName("ticketId") @ColumnInfo(name = "ticket_id") var ticketId: Int = 0
)
