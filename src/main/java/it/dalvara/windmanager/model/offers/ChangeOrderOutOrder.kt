/*
 * Holds a name and code pair parsed from JSON, both defaulting to empty strings.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeOrderOutOrder(
    @Expose
    @SerializedName("name")
    val name:String = "",

    @Expose
    @SerializedName("code")
    val code:String = ""
)
