package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The modem returned by discover: FetchDiscoverListener reads its id and the event it may carry.
 */
data class Cpe(
    @Expose @SerializedName("cpeId")
    val cpeId: String? = null,
    @Expose @SerializedName("event")
    val event: Event? = null
)
