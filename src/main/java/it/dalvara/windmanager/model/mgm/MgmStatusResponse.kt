/*
 * Holds a status reply read by Gson, with each property bound to the JSON key of the same name.
 */
package it.dalvara.windmanager.model.mgm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor, and keys missing
 * from the JSON leave false, empty or zero values.
 */
data class MgmStatusResponse(
    @field:Expose
    @field:SerializedName("active")
    val active: Boolean = false,
    @field:Expose
    @field:SerializedName("sharing")
    val sharing: Boolean = false,
    @field:Expose
    @field:SerializedName("token")
    val token: String = "",
    @field:Expose
    @field:SerializedName("bonusAmount")
    val bonusAmount: Double = 0.0,
    @field:Expose
    @field:SerializedName("invitedCount")
    val invitedCount: Int = 0,
    @field:Expose
    @field:SerializedName("activatedCount")
    val activatedCount: Int = 0,
    @field:Expose
    @field:SerializedName("maxActivatedCount")
    val maxActivatedCount: Int = 0,
    @field:Expose
    @field:SerializedName("welcomeBonusAmount")
    val welcomeBonusAmount: Double = 0.0
)
