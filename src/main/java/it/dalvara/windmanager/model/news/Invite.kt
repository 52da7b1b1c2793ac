/*
 * Gson-mapped pair of a friend's phone number and a privacy-acceptance flag, written under the
 * keys friendPhoneNumber and privacyAccepted.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Invite constructor(

        @field:Expose @field:SerializedName("friendPhoneNumber")
        private val number: String = "",
        @field:Expose @field:SerializedName("privacyAccepted")
        private val isAcceptPrivacy: Boolean = false
)
