/*
 * Serializable Gson model with two nullable strings under keys "DatiDay" and "DatiNight", both
 * defaulting to an empty string. The properties are private, so outside code reaches them only
 * through Gson reflection or the generated equals and toString.
 */
package it.dalvara.windmanager.model.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasaTreType(
        @field:Expose
        @field:SerializedName("DatiDay")
        private var DatiDay: String? = "",

        @field:Expose
        @field:SerializedName("DatiNight")
        private var DatiNight: String? = ""
) : Serializable
