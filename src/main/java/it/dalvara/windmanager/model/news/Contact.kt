/*
 * Gson-mapped, serializable contact with an id, a name, an image field and sets of emails and
 * phone numbers; every parameter has a default, so missing JSON keys keep those defaults.
 */
package it.dalvara.windmanager.model.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * imageUri is bound to the JSON key "type", not to a key of its own name.
 */
data class Contact constructor(

        @field:Expose @field:SerializedName("id")
        private val id: String = "",
        @field:Expose @field:SerializedName("name")
        private val name: String = "",
        @field:Expose @field:SerializedName("type")
        private val imageUri: String = "",
        @field:Expose @field:SerializedName("emails")
        private val emails: HashSet<EmailAddress> = HashSet(),
        @field:Expose @field:SerializedName("numbers")
        private val numbers: HashSet<PhoneNumber> = HashSet()
) : Comparable<Contact>, Serializable {

    /**
     * Compares names case-sensitively, so "Zoe" sorts before "adam", and two contacts with the
     * same name compare as 0.
     */
    override fun compareTo(other: Contact): Int {
        return name.compareTo(other.name)
    }

    override fun toString(): String {
        return name
    }
}
