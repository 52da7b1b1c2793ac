/*
 * Binds the JSON key "status" to isActive, which defaults to false when the key is missing.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreServiceStatus(
        @SerializedName("status")
        @Expose
        val isActive: Boolean = false
)
