/*
 * Response to a child removal, carrying only an optional error from the error key, null when
 * absent.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

data class RemoveChildResponse(

    @SerializedName("error")
    @Expose
    val apiError: ApiError? = null
)
