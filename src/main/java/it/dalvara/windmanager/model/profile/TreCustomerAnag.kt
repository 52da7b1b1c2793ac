/*
 * Customer registry record read by Gson, holding names, birth data, tax codes, addresses,
 * contacts, a denomination, a profile type and a fraud flag. Only profileType is public, so it is
 * the one value other Kotlin code can read directly; the rest stay inside the object for Gson,
 * equals and toString.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * userName, customerCode, address and denomination are non-null strings, and the other text fields
 * are nullable. Every parameter has a default, so an absent key keeps "" or false. birthDay maps
 * to the key birthday.
 */
data class TreCustomerAnag(
    @Expose
    @SerializedName("userName")
    private val userName: String = "",
    @Expose
    @SerializedName("userSurname")
    private val userSurname: String? = "",
    @Expose
    @SerializedName("birthday")
    private val birthDay: String? = "",
    @Expose
    @SerializedName("birthPlace")
    private val birthPlace: String? = "",
    @Expose
    @SerializedName("partitaIva")
    private val partitaIva: String? = "",
    @Expose
    @SerializedName("fiscalCode")
    private val fiscalCode: String? = "",
    @Expose
    @SerializedName("customerCode")
    private val customerCode: String = "",
    @Expose
    @SerializedName("gender")
    private val gender: String? = "",
    @Expose
    @SerializedName("address")
    private val address: String= "",
    @Expose
    @SerializedName("alternativeAddress")
    private val alternativeAddress: String? = "",
    @Expose
    @SerializedName("email")
    private val email: String? = "",
    @Expose
    @SerializedName("alternativeEmail")
    private val alternativeEmail: String? = "",
    @Expose
    @SerializedName("phoneNumber")
    private val phoneNumber: String? = "",
    @Expose
    @SerializedName("alternativePhoneNumber")
    private val alternativePhoneNumber: String? = "",
    @Expose
    @SerializedName("denomination")
    private val denomination: String = "",
    @Expose
    @SerializedName("profileType")
    val profileType: String = "",
    @Expose
    @SerializedName("fraud")
    private val fraud: Boolean = false
)
