/*
 * Holds a start and end value plus two messages, all as strings that Gson fills from matching JSON
 * keys.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Start and end stay strings as received; nothing here parses them or checks that end follows
 * start.
 */
data class PowerPeriod (
    @SerializedName("startPowerPeriod")
    @Expose
    private var startPowerPeriod: String = "",
    @SerializedName("endPowerPeriod")
    @Expose
    private var endPowerPeriod: String = "",
    @SerializedName("message")
    @Expose
    private var message: String = "",
    @SerializedName("messageITZ")
    @Expose
    private var messageITZ: String = ""
) : Serializable
