/*
 * Groups a customer's credit cards and bank accounts with an mdpIssue flag and cdfCode. Its key is
 * customerID with a capital D, unlike customerId elsewhere, and must match exactly.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcMdpInfo(

    @Expose
    @SerializedName("mdpIssue")
    private var mdpIssue: Boolean,

    @Expose
    @SerializedName("cdfCode")
    private var cdfCode: String,

    @Expose
    @SerializedName("customerID")
    private var customerID: String,

    @Expose
    @SerializedName("creditCards")
    private var creditCards: List<FarcCreditCard>,

    @Expose
    @SerializedName("bankAccounts")
    private var bankAccounts: List<FarcBankAccount>
)
