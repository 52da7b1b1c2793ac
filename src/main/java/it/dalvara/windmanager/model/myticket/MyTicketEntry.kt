/*
 * Gson model for one ticket entry that can also be Java-serialized and is ordered by name and then
 * by id; isFavorite has no @Expose, so a Gson set to require @Expose skips it.
 */
package it.dalvara.windmanager.model.myticket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyTicketEntry(
    @Expose @SerializedName("id") var id: String = "",
    @Expose @SerializedName("imgUrl") var strImgUrl: String = "",
    @Expose @SerializedName("priority") var priority: Int = 0,
    @Expose @SerializedName("name") var name: String = "",
    @Expose @SerializedName("isLeaf") var isLeaf: Boolean = false,

    @Expose @SerializedName("inputDinamico") var inputDinamico: Int = 0,
    var isFavorite: Boolean = false
) : Comparable<MyTicketEntry>, Serializable {

    /**
     * Compares the names first. When the names are equal, the id decides the order.
     */
    override fun compareTo(other: MyTicketEntry): Int {
        // String compareTo is case-sensitive, so "Zeta" sorts before "alpha".
        val byName = name.compareTo(other.name)
        // Ties fall to id, so two entries named "A" with ids "1" and "2" sort as 1 then 2; the
        // result is 0 only when both name and id match.
        return if (byName != 0) byName else id.compareTo(other.id)
    }
}
