/*
 * Describes one store item, with its name/value StoreInfo entries, parsed from JSON by Gson.
 */
package it.dalvara.windmanager.model.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only SerializedName maps the hyphenated key deactivation-mode to deactivationMode. info defaults
 * to an empty list.
 */
data class StoreDetail(
    @Expose
    @SerializedName(value = "deactivation-mode")
    val deactivationMode: String = "",
    @Expose
    @SerializedName(value = "description")
    val description: String = "",
    @Expose
    @SerializedName(value = "id")
    val id: String = "",
    @Expose
    @SerializedName(value = "info")
    val info: List<StoreInfo> = ArrayList(),
    @Expose
    @SerializedName(value = "name")
    val name: String = ""
)
