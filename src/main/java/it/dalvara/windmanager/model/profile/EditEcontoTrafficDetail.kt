/*
 * Gson payload with a single flag, read from and written to the JSON key active.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditEcontoTrafficDetail(
    @Expose
    @SerializedName("active")
    private val isActive: Boolean = false
)
