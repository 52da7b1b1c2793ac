/*
 * Reads a scratch type and a tracking number, without extending BaseTreModelResponse.
 */
package it.dalvara.windmanager.model.topuptre

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DoTopupScratchResponse {
    @Expose @SerializedName("scratchType")
    private lateinit var scratchType:String
    /**
     * The field stays 0 when trackingId is absent from the JSON.
     */
    @Expose @SerializedName("trackingId")
    private var trackingId:Int = 0
}
