/*
 * Gson-mapped record of one member: phone number, status, data and voice bonuses, offer, invite
 * date and an old flag, all kept as strings except the flag.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lineId maps to the JSON key "phoneNumber" and isOld to "old"; absent keys leave "" or false.
 */
data class Member constructor(

        @field:Expose @field:SerializedName("phoneNumber")
        private val lineId: String = "",
        @field:Expose @field:SerializedName("status")
        private val status: String = "",
        @field:Expose @field:SerializedName("dataBonus")
        private val dataBonus: String = "",
        @field:Expose @field:SerializedName("voiceBonus")
        private val voiceBonus: String = "",
        @field:Expose @field:SerializedName("offer")
        private val offer: String = "",
        @field:Expose @field:SerializedName("inviteDate")
        private val inviteDate: String = "",
        @field:Expose @field:SerializedName("old")
        private val isOld: Boolean = false
)
