/*
 * Gson-mapped, serializable email entry holding a type label, the address and an optional link
 * back to the Contact it belongs to.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmailAddress constructor(

        @field:Expose @field:SerializedName("type")
        private val type: String = "",
        @field:Expose @field:SerializedName("email")
        private val email: String = "",
        @field:Expose @field:SerializedName("contact")
        private val contact: Contact? = null
) : Serializable
