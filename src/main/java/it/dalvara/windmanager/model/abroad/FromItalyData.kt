/*
 * Holds the call rate currently applied in one country and the rate an upgrade would give, each
 * left null when its key is absent from the JSON.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FromItalyData(

        @Expose
        @SerializedName("country")
        var country: Country? = null,

        @Expose
        @SerializedName("currentCallRate")
        var currentCallRate: CallRate? = null,

        @Expose
        @SerializedName("upgradeCallRate")
        var upgradeCallRate: CallRate? = null
)
