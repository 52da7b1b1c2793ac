/*
 * Optional bank account fields sent with a basket: the bank name, the holder's names, the IBAN,
 * and the ssnCode, vatCode and ssnVat values.
 */
package it.dalvara.windmanager.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers fill only what they have, and by default Gson leaves
 * the rest out.
 */
data class BankAccountBasket(
    @SerializedName("bankName")
    @Expose
    val bankName: String? = null,

    @SerializedName("firstName")
    @Expose
    val firstName: String? = null,

    @SerializedName("iban")
    @Expose
    val iban: String? = null,

    @SerializedName("lastName")
    @Expose
    val lastName: String? = null,

    @SerializedName("ssnCode")
    @Expose
    val ssnCode: String? = null,

    @SerializedName("vatCode")
    @Expose
    val vatCode: String? = null,

    @SerializedName("ssnVat")
    @Expose
    val ssnVat: String? = null
)
