/*
 * Holds the payload carried inside the traffic response envelope.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A plain class, so no equals, copy or toString are generated.
 */
class TrafficTreResponseData(
    @Expose
    @SerializedName("aggregateTrafficDetail")
    var aggregateTrafficDetail: AggregateTrafficDetail? = null
)
