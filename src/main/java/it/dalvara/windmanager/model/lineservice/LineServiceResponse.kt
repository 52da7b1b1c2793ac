/*
 * Describes one service on a line, decoded by Gson, including its action links.
 */
package it.dalvara.windmanager.model.lineservice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.lineinfo.ActionLink

/**
 * The fields are non-null but have no defaults, so Gson creates the object without a constructor,
 * and a missing key leaves that field null despite its type.
 */
data class LineServiceResponse(
    @SerializedName("code")
    @Expose
    var code: String,
    @SerializedName("name")
    @Expose
    var name: String,
    @SerializedName("actionLinks")
    @Expose
    var actionLinks: List<ActionLink>,
    @SerializedName("status")
    @Expose
    var status: String,
    @SerializedName("activationDate")
    @Expose
    var activationDate: String
)
