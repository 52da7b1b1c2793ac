/*
 * Gson model of one dated count, used for all three lists in Events. The date stays the raw JSON
 * string, and toString labels it Privacy whichever list it came from.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrivacyEvent(
    @Expose @SerializedName("date") private val date: String? = null,
    @Expose @SerializedName("count") private val count: Long? = null
) {
    fun getCount(): Long? {
        return count
    }

    fun getDate(): String? {
        return date
    }

    override fun toString(): String {
        return "Privacy(date=$date, count=$count)"
    }
}
