/*
 * Returned ids under "dbIds"; null when the key is absent.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UnregisterAccountResponse(
    @Expose @SerializedName("dbIds") val ids: List<String>? = null,
)
