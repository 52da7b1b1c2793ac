/*
 * Gson model of a country that holds its dialing prefixes, its SMS, MMS and data availability as
 * strings, and ids that point to its continent and geo zone. Countries sort by name.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Country(
    @Expose
    @SerializedName("name")
    var name: String = "",

    @Expose
    @SerializedName("prefix")
    var prefix: String = "",

    @Expose
    @SerializedName("prefixItaly")
    var prefixItaly: String = "",

    @Expose
    @SerializedName("smsAvailable")
    var smsAvailable: String = "",

    @Expose
    @SerializedName("mmsAvailable")
    var mmsAvailable: String = "",

    @Expose
    @SerializedName("dataAvailable")
    var dataAvailable: String = "",

    @Expose
    @SerializedName("id")
    var id: String = "",

    @Expose
    @SerializedName("continentId")
    var continentId: String = "",

    @Expose
    @SerializedName("geoZoneId")
    var geoZoneId: String = ""
) : Comparable<Country> {
    companion object {}

    override fun compareTo(other: Country): Int {
        // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zambia" sorts
        // before "austria" and names that start with an accented capital such as "Égypte" sort
        // after "Zambia".
        return this.name.compareTo(other.name)
    }
}
