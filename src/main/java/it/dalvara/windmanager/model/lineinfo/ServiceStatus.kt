/*
 * Reads the JSON key "active" into isActive, which stays false when the key is absent.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class ServiceStatus(
        @Expose
        @SerializedName("active")
        val isActive: Boolean = false
)
