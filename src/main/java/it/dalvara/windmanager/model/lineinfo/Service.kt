/*
 * Maps one service entry from JSON through Gson and keeps the "status" key as the raw string
 * strStatus.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON leave either "" or an empty list.
 */
data class Service (
    @Expose
    @SerializedName ("code")
    val code: String = "",
    @Expose
    @SerializedName ("name")
    val name: String = "",
    @Expose
    @SerializedName ("absoluteUrl")
    val absoluteUrl: String = "",
    @Expose
    @SerializedName ("status")
    val strStatus: String = "",
    @Expose
    @SerializedName ("activationDate")
    val activationDate: String = "",
    @Expose
    @SerializedName ("deactivationDate")
    val deactivationDate: String = "",
    @Expose
    @SerializedName ("parameters")
    val parameters: List<String> = ArrayList(),
    @Expose
    @SerializedName ("channels")
    val channels: List<String> = ArrayList(),
    @Expose
    @SerializedName ("actionLinks")
    val actionLinks: List<ActionLink> = ArrayList()
) : Serializable
