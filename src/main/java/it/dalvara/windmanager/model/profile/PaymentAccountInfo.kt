/*
 * Holds one payment account record for Gson: holder names, VAT code, bank, branch and account
 * codes, mandate identifiers, PEC and an active flag. All properties are private, so other Kotlin
 * code can only build it through the constructor and use it through equals, hashCode, toString and
 * copy.
 */
package it.dalvara.windmanager.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentAccountInfo(
    @Expose
    @SerializedName("firstName")
    private val firstName: String = "",
    @Expose
    @SerializedName("lastName")
    private val lastName: String = "",
    @Expose
    @SerializedName("vatCode")
    private val vatCode: String = "",
    @Expose
    @SerializedName("bankName")
    private val bankName: String = "",
    @Expose
    @SerializedName("countryCode")
    private val countryCode: String = "",
    @Expose
    @SerializedName("cin")
    private val cin: String = "",
    @Expose
    @SerializedName("cab")
    private val cab: String = "",
    @Expose
    @SerializedName("active")
    private val active: Boolean = false,
    @Expose
    @SerializedName("bankAgency")
    private val bankAgency: String = "",
    @Expose
    @SerializedName("cinIban")
    private val cinIBAN: String = "",
    @Expose
    @SerializedName("abi")
    private val abi: String = "",
    @Expose
    @SerializedName("accountNumber")
    private val accountNumber: String = "",
    @SerializedName("subscriptionDate")
    private val subscriptionDate: String = "",
    @Expose
    @SerializedName("directDebitId")
    private val directDebitId: String = "",
    @Expose
    @SerializedName("creditorId")
    private val creditorId: String = "",
    @Expose
    @SerializedName("pec")
    private val pec: String = "",
    @Expose
    @SerializedName("cid")
    private val cid: String = ""
)
