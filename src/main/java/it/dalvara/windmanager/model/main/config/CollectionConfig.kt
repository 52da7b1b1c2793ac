/*
 * Gson-mapped flags read from the "event" and "history" keys, both false by default.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionConfig(
    @Expose
    @SerializedName("event")
    val event: Boolean = false,
    @Expose
    @SerializedName("history")
    val history: Boolean = false
)
