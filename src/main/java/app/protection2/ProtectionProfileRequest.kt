/*
 * Gson request body carrying a line id and raw blocked-category strings. With Gson's default
 * settings, a null lineId is left out of the JSON.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProtectionProfileRequest(
    @Expose @SerializedName("lineId") private val lineId: String?,
    @Expose @SerializedName("categoriesBlocked") private val categoriesBlocked: MutableList<String>
)
