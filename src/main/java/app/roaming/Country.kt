/*
 * Describes one country from JSON: its prefixes, availability flags kept as strings, and ids.
 * Countries are ordered by name.
 */
package app.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Country (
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
var geoZoneId: String = "") : Comparable<Country> {
    companion object {}

    /**
     * String.compareTo is case-sensitive and compares UTF-16 code units, so "Zambia" sorts before
     * "albania". Two countries with the same name compare as 0.
     */
    override fun compareTo(other: Country): Int {
        return name.compareTo(other.name)
    }

}
