/*
 * Wraps the reply to a remove request; apiError stays null when the JSON has no error key.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.main.ApiError

data class ChangeOrderRemoveResponse(
    @Expose
    @SerializedName("error")
    val apiError: ApiError? = null
)
