/*
 * Gson model of one barring entry whose text fields all default to empty.
 */
package it.dalvara.windmanager.model.barring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Block(
    @SerializedName("id")
    @Expose
    val id: String = "",
    @SerializedName("code")
    @Expose
    val code: String = "",
    @SerializedName("name")
    @Expose
    val name: String = "",
    @SerializedName("description")
    @Expose
    val description: String = "",
    @SerializedName("status")
    @Expose
    val status: String = "",
    var checked: Boolean = false,
)
