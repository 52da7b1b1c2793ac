/*
 * Gson model that pairs a value string with a URL, each property bound to its JSON key by
 * @SerializedName.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallCounter(
    @Expose
    @SerializedName("value")
    var value: String = "",

    @Expose
    @SerializedName("url")
    var url: String = ""
)
