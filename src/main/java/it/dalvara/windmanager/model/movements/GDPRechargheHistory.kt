/*
 * Gson model holding the recharge history entries read from the items key.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GDPRechargheHistory(
    @SerializedName("items")
    @Expose
    val items: List<GDPRechargheHistoryItem> = listOf()
)
