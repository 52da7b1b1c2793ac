package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped favorite line identified only by its string id.
 */
data class FavoriteLine(
    @Expose @SerializedName("id") var id: String = "",
)
