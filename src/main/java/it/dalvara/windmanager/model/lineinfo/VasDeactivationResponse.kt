/*
 * Wraps an optional ApiError taken from the "error" key, which stays null when the response
 * carries no error.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import it.dalvara.windmanager.model.main.ApiError

data class VasDeactivationResponse(
        @Expose
        @SerializedName("error")
        val apiError: ApiError? = null
)
