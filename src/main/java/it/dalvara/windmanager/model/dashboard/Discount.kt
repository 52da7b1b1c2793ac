/*
 * Describes a discount read from JSON: a monetary amount, a percentage amount, a percentage flag,
 * start and end times kept as unparsed strings, a repetition limit and a forever flag. Each field
 * defaults to zero, false or an empty string.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
        @Expose
        @SerializedName("monetaryAmount")
        val monetaryAmount: Double = 0.0,

        @Expose
        @SerializedName("percentageAmount")
        val percentageAmount: Double = 0.0,

        @Expose
        @SerializedName("percentage")
        val percentage: Boolean = false,

        @Expose
        @SerializedName("startDateTime")
        val startDateTime: String = "",

        @Expose
        @SerializedName("endDateTime")
        val endDateTime: String = "",

        @Expose
        @SerializedName("maxRepetition")
        val maxRepetition: Int = 0,

        @Expose
        @SerializedName("forever")
        val isForever: Boolean = false
) : Serializable
