/*
 * Maps a tied payment method from JSON through Gson: the type string and codeCDF default to empty,
 * while the credit card and bank account objects stay null unless their keys are present.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TiedPaymentMethod(
        @SerializedName("tiedPaymentMethodType")
        @Expose
        var strTiedPaymentMethodType: String = "",
        @SerializedName("codiceCdf")
        @Expose
        var codeCDF: String = "",
        @SerializedName("tiedCreditCard")
        @Expose
        var tiedCreditCard: TiedCreditCard? = null,
        @SerializedName("tiedBankAccount")
        @Expose
        var tiedBankAccount: TiedBankAccount? = null
)
