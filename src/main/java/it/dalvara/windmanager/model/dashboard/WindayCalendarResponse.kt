/*
 * Wraps the list of calendar day entries found under the JSON key days.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WindayCalendarResponse(

    @SerializedName("days")
    @Expose
    val days: List<WindayCalendarDay>

)
