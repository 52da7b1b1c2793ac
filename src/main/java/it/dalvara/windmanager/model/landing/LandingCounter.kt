/*
 * View counter for one named trigger, carried in landing requests and responses and stored in
 * LandingCounterDTO.triggers.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LandingCounter(

    @SerializedName("name")
    @Expose
    val name: String = "",

    @SerializedName("ttl")
    @Expose
    val timeToLive: Int = 0,

    @SerializedName("triggerType")
    @Expose
    val triggerType: TriggerType? = null,

    @SerializedName("views")
    @Expose
    var views: Int = 0,

    var lastView: Long = 0L

)
