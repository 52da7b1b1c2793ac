/*
 * Traffic-detail payload; totalAmount and periodo are nullable yet default to empty, so an absent
 * key gives an empty string while an explicit JSON null gives null.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrafficDetailTreResponseData (

    @Expose
    @SerializedName("totalAmount")
    val totalAmount: String? = "",


    @Expose
    @SerializedName("periodo")
    val periodo: String? = "",


    @Expose
    @SerializedName("dataList")
    val dataList: List<TrafficItemDetailTre> = ArrayList()
)
