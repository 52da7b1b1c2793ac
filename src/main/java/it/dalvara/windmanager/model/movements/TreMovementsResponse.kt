/*
 * Gson model for a movements reply, made of a success flag, the wrapped totals and movement list,
 * and an error text.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreMovementsResponse(
        @Expose @SerializedName("success") var success: Boolean = false,
        @Expose @SerializedName("response") var response: TreMovementsWrapper? = null,
        @Expose @SerializedName("error") var error: String = ""
)
