/*
 * Customer personal data as Gson reads it, one property per JSON key. Every property has a
 * default, so Kotlin gives the class a no-argument constructor, and a key missing from the JSON
 * keeps its empty string or null address.
 */
package app.model3

// Version B copy of it.dalvara.windmanager.model.profile.UserPersonalData (same JSON), for the version-B models and repository.

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PersonalData(

    @SerializedName("title")
    @Expose
    private val title: String = "",

    @SerializedName("surname")
    @Expose
    val surname: String = "",

    @SerializedName("name")
    @Expose
    val name: String = "",

    @SerializedName("ssnCode")
    @Expose
    val ssnCode: String = "",

    @SerializedName("vatCode")
    @Expose
    val vatCode: String = "",

    @SerializedName("gender")
    @Expose
    private val gender: String = "",

    @SerializedName("birthAddress")
    @Expose
    private val birthAddress: Address? = null,

    @SerializedName("birthDate")
    val birthDate: String = "",

    @SerializedName("address")
    @Expose
    val address: Address? = null,

    @SerializedName("phone")
    @Expose
    val phone: String = "",

    @SerializedName("fax")
    @Expose
    private val fax: String = "",

    @SerializedName("email")
    @Expose
    val email: String = "",

    @SerializedName("profile")
    @Expose
    val profileType: String = ""
)
