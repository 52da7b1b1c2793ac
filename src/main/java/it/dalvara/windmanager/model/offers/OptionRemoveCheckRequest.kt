/*
 * Request body for an option removal check, holding one option, a list of options, or both; each
 * stays null until set.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.lineinfo.OptionInfo

data class OptionRemoveCheckRequest(
    @Expose
    @SerializedName("optionInfo")
    var optionInfo: OptionInfo? = null,
    @Expose
    @SerializedName("optionInfoList")
    var optionInfoList: List<OptionInfo>? = null
)
