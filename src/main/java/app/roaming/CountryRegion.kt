/*
 * Groups countries under a named region whose id and image fields are private yet still mapped by
 * Gson. Regions are ordered by their id.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryRegion(
    @Expose
    @SerializedName("countries")
    var countries: List<Country> = ArrayList(),
    @Expose
    @SerializedName("id")
    private var id: String = "",
    @Expose
    @SerializedName("image")
    private var image: String = "",
    @Expose
    @SerializedName("imageHash")
    private var imageHash: String = "",
    @Expose
    @SerializedName("name")
    var name: String = ""
) : Comparable<CountryRegion> {

    companion object {}

    // The region with id 2 always sorts first, the others by numeric id.
    override fun compareTo(other: CountryRegion): Int {
        // The id is parsed on every comparison, so an empty or non-numeric id throws
        // NumberFormatException out of the sort.
        val parseInt = id.toInt()
        val parseInt1 = other.id.toInt()
        return when {
            // Ids 2 and 7 give -1, and ids 5 and 10 give -1 by numeric order. When both ids are 2,
            // the result is -1, not 0.
            parseInt == 2 -> -1
            parseInt1 == 2 -> 1
            else -> parseInt.compareTo(parseInt1)
        }
    }


}
