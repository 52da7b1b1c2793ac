/*
 * Carries one payment method's details as Gson-mapped strings. It covers bank-account fields
 * (IBAN, bank, agency, subscriber, owner) and card fields (card type, number, expiry, holder).
 */
package app.offer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrePaymentMethod(
    @Expose @SerializedName("type") var type: String = "",
    @Expose @SerializedName("iban") var iban: String = "",
    @Expose @SerializedName("bankName") var bankName: String = "",
    @Expose @SerializedName("agencyName") var agencyName: String = "",
    @Expose @SerializedName("subscriber") var subscriber: String = "",
    @Expose @SerializedName("owner") var owner: String = "",
    @Expose @SerializedName("ownerId") var ownerId: String = "",
    @Expose @SerializedName("cdcType") var cdcType: String = "",
    @Expose @SerializedName("creditCard") var creditCard: String = "",
    @Expose @SerializedName("expiryDate") var expiryDate: String = "",
    @Expose @SerializedName("creditCardOwner") var creditCardOwner: String = "",
)
