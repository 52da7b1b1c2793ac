/*
 * Gson model of a continent that holds its countries, id, image and image hash, and is comparable
 * by id so that sorting applies the custom order below.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Continent(
    @Expose
    @SerializedName("countries")
    var countries: List<Country> = mutableListOf(),

    @Expose
    @SerializedName("id")
    var id: String = "",

    @Expose
    @SerializedName("image")
    var image: String = "",

    @Expose
    @SerializedName("imageHash")
    var imageHash: String = "",

    @Expose
    @SerializedName("name")
    var name: String = ""
) : Comparable<Continent> {
    companion object {}

    // The continent with id 2 always sorts first; the rest by numeric id.
    override fun compareTo(other: Continent): Int {
        // Both ids must parse as integers, or toInt throws NumberFormatException, and that
        // includes the empty default id.
        val intId = this.id.toInt()
        val intOtherId = other.id.toInt()

        // For example, ids 2 and 5 return -1 here, ids 5 and 2 return 1 below, and ids 3 and 7
        // fall through to numeric order and return -1.
        if (intId == 2) return -1

        if (intOtherId == 2) return 1

        return intId.compareTo(intOtherId)
    }
}
