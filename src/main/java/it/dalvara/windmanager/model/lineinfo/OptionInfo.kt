/*
 * Gson model pairing an option code with its token attributes; both may be null, and the attribute
 * list defaults to null.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OptionInfo(
    @Expose
    @SerializedName("optionCode") private val optionCode: String? = "",

    @Expose
    @SerializedName("optionTokenAttribute") private val optionTokenAttribute: List<String>? = null
)
