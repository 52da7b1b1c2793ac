/*
 * Gson model holding two flags and three integer counters. With no no-arg constructor Gson skips
 * the Kotlin constructor, so a missing key leaves false or 0 instead of failing.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GaugeShield(
        @SerializedName("enabled")
        @Expose
        val enabled: Boolean,
        @SerializedName("closable")
        @Expose
        val closable: Boolean,
        @SerializedName("monthCounter")
        @Expose
        val monthCounter: Int,
        @SerializedName("counterPropositionPerMonth")
        @Expose
        val counterPropositionPerMonth: Int,
        @SerializedName("daysLateNextProposition")
        @Expose
        val daysLateNextProposition: Int

)
