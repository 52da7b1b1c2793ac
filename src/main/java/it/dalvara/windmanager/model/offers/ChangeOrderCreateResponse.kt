/*
 * Reads only the error object of a change order creation reply. apiError stays null when the JSON
 * has no error key.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

data class ChangeOrderCreateResponse (
    @Expose @SerializedName("error") val apiError: ApiError? = null
) {
}
