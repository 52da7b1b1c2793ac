package app.model3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Customer data detail for TRE users.
 */
data class TreCustomerAnag(
    @Expose @SerializedName("userName")
    val userName: String = "",
    @Expose @SerializedName("userSurname")
    val userSurname: String? = "",
    @Expose @SerializedName("birthday")
    val birthDay: String? = "",
    @Expose @SerializedName("birthPlace")
    val birthPlace: String? = "",
    @Expose @SerializedName("partitaIva")
    val partitaIva: String? = "",
    @Expose @SerializedName("fiscalCode")
    val fiscalCode: String? = "",
    @Expose @SerializedName("customerCode")
    val customerCode: String = "",
    @Expose @SerializedName("gender")
    val gender: String? = "",
    @Expose @SerializedName("address")
    val address: String = "",
    @Expose @SerializedName("alternativeAddress")
    val alternativeAddress: String? = "",
    @Expose @SerializedName("email")
    val email: String? = "",
    @Expose @SerializedName("alternativeEmail")
    val alternativeEmail: String? = "",
    @Expose @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @Expose @SerializedName("alternativePhoneNumber")
    val alternativePhoneNumber: String? = "",
    @Expose @SerializedName("denomination")
    val denomination: String = "",
    @Expose @SerializedName("profileType")
    val profileType: String = "",
    @Expose @SerializedName("fraud")
    val fraud: Boolean = false
)
