/*
 * Wraps the list of entries read from the JSON key data.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VasResponse(
    @Expose
    @SerializedName("data")
    private val data: List<Vas?> = ArrayList()
)
