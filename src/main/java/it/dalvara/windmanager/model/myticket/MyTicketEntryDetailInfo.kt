/*
 * Name and value pair inside a ticket detail that can be Java-serialized and is sorted by name
 * only.
 */
package it.dalvara.windmanager.model.myticket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyTicketEntryDetailInfo(
        @Expose @SerializedName("name") var name: String = "",
        @Expose @SerializedName("value") var value: String = ""
) : Comparable<MyTicketEntryDetailInfo>, Serializable {

    override fun compareTo(other: MyTicketEntryDetailInfo): Int {
        // Two pairs with the same name compare as 0 even when their values differ.
        return name.compareTo(other.name)
    }
}
