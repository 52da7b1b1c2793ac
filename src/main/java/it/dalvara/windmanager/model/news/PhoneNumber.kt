/*
 * Gson-mapped, serializable phone entry holding a type label, the number and an optional link back
 * to the owning Contact, mirroring EmailAddress.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneNumber constructor(

        @field:Expose @field:SerializedName("type")
        private val type: String = "",
        @field:Expose @field:SerializedName("number")
        private val number: String = "",
        @field:Expose @field:SerializedName("contact")
        private val contact: Contact? = null
) : Serializable
