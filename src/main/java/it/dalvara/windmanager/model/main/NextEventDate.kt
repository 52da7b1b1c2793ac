/*
 * Holds a date string, a DateEventType and a code, filled by Gson from matching JSON keys.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ropzCode is nullable but defaults to empty, so an explicit JSON null replaces it.
 */
data class NextEventDate(
    @SerializedName("date")
    @Expose
    private var date: String = "",
    @SerializedName("dataEventType")
    @Expose
    private var dataEventType: DateEventType? = null,
    @SerializedName("ropzCode")
    @Expose
    private var ropzCode: String? = ""
) : Serializable
