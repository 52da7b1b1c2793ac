/*
 * Top-level shared data answer: an optional parent, the family type as a raw string, the children
 * available, and a message code, each defaulting to empty or null.
 */
package it.dalvara.windmanager.model.dashboard.shared

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharedDataInfo(

    @SerializedName("parent")
    @Expose
    val sharedDataParent: SharedDataParent? = null,

    @SerializedName("familyType")
    @Expose
    val strFamilyType: String = "",

    @SerializedName("availableChildren")
    @Expose
    val availableChildren: List<SharedDataChild> = mutableListOf(),

    @SerializedName("bsnMessageCode")
    @Expose
    val bsnMessageCode: String = ""
)
