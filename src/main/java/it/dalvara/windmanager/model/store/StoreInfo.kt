/*
 * Holds one name/value string pair, used as an element of StoreDetail's info list.
 */
package it.dalvara.windmanager.model.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoreInfo(
    @Expose
    @SerializedName(value = "name")
    val name: String = "",
    @Expose
    @SerializedName(value = "value")
    val value: String = ""
)
