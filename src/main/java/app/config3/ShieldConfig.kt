/*
 * Shield section of the remote configuration: gauge and mini shield blocks, two integer settings,
 * and separate GaugeConfig blocks for the "security" and "rpo" keys.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShieldConfig(
    @Expose @SerializedName("gaugeShield") var gaugeShield: GaugeShield?,
    @Expose @SerializedName("miniShield") var miniShield: MiniShield?,
    @Expose @SerializedName("alternateProposition") var alternateProposition: Int,
    @Expose @SerializedName("resetVersion") var resetVersion: Int,
    @Expose @SerializedName("security") var security: GaugeConfig?,
    @Expose @SerializedName("rpo") var rpo: GaugeConfig?,
)
