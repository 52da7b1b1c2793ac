/*
 * The Gson-mapped submit reply. Its keys match the property names, and both may be absent, which
 * leaves them null.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BasketSubmitResponse(
    @Expose @SerializedName("status") private var status: String?,
    @Expose @SerializedName("trackingId") private var trackingId: String?,
)
