/*
 * Landing response with the page to show and the updated counters; either may be null.
 */
package it.dalvara.windmanager.model.landing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LandingOutput(

    @SerializedName("page")
    @Expose
    val page: LandingPage? = null,

    @SerializedName("counters")
    @Expose
    val counters: List<LandingCounter>? = null

)
