/*
 * Pairs a country with the telecom operators listed for it, each read by Gson under its named JSON
 * key.
 */
package it.dalvara.windmanager.model.abroad

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FromAbroadDetailData(

        @Expose
        @SerializedName("country")
        var country: Country? = null,

        @Expose
        @SerializedName("telecomOperators")
        var telecomOperators: List<TelecomOperator> = ArrayList()
)
