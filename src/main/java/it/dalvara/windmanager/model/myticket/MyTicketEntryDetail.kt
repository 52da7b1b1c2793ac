/*
 * Ticket detail that can be Java-serialized and that Gson fills through private fields, ordered by
 * name and then by numeric id.
 */
package it.dalvara.windmanager.model.myticket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MyTicketEntryDetail : Comparable<MyTicketEntryDetail>, Serializable {

    @Expose @SerializedName("id") private var id: Int = 0

    @Expose @SerializedName("inputDinamico") private var inputDinamico: Int = 0

    @Expose @SerializedName("name") private var name: String = ""

    @Expose @SerializedName("smsText") private var smsText: String = ""

    @Expose @SerializedName("requestNumber") private var requestNumber: String = ""

    /**
     * Starts as an empty list, so a reply without an info key still leaves a non-null list.
     */
    @Expose @SerializedName("info") private var info: MutableList<MyTicketEntryDetailInfo> = ArrayList<MyTicketEntryDetailInfo>()

    override fun compareTo(other: MyTicketEntryDetail): Int {
        val byName = name.compareTo(other.name)
        // Ids compare as Ints, so 9 sorts before 10, whereas the string ids of MyTicketEntry would
        // put "10" first.
        return if (byName != 0) byName else id.compareTo(other.id)
    }
}
