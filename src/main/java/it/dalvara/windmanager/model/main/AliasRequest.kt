/*
 * Request body holding one alias string under the JSON key alias.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AliasRequest(
    @SerializedName("alias")
    @Expose
    var alias: String = ""
)
