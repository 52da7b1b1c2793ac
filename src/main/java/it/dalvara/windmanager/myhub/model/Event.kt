/*
 * One hub event with id, tid, type, status and ttl; Gson decodes type and status by constant name,
 * and an unrecognized name gives null.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Event(
    @Expose @SerializedName("id")
    val id: String? = null,
    @Expose @SerializedName("tid")
    val tid: String? = null,
    @Expose @SerializedName("type")
    val type: EventType? = null,
    @Expose @SerializedName("status")
    val status: EventStatus? = null,
    @Expose @SerializedName("ttl")
    val ttl: Int? = null
)
