/*
 * Reads the JSON "result" key into a string, which is left "" when the key is absent.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class TreVasResponse(
        @Expose
        @SerializedName("result")
        val result: String = ""
)
