/*
 * Gson-mapped response carrying an optional ApiError, two lists of Member entries and a count of
 * remaining invitations.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

/**
 * Only apiError is readable from outside; absent keys leave it null, both lists empty and
 * residualInvitations at 0.
 */
data class Membership constructor(

        @field:Expose @field:SerializedName("error")
        val apiError: ApiError? = null,
        @field:Expose @field:SerializedName("members")
        private val members: List<Member> = ArrayList(),
        @field:Expose @field:SerializedName("campaignMembers")
        private val campaignMembers: List<Member> = ArrayList(),
        @field:Expose @field:SerializedName("residualInvitations")
        private val residualInvitations: Int = 0
)
