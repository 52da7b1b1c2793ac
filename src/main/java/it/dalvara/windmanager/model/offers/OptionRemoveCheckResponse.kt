/*
 * Response holding one message string, which defaults to empty rather than null.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionRemoveCheckResponse(
    @Expose
    @SerializedName("businessCodeMessage")
    var businessCodeMessage: String = ""
)
