/*
 * Gson-read reply holding only basketId, which is empty when the key is absent.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MnpSubmitResponse(
    @Expose
    @SerializedName("basketId")
    val basketId: String = ""
)
