/*
 * Payload of the residual-credit response, with every amount and date kept as the raw JSON string
 * and not parsed here. Two properties are named differently from their keys, so the strings in
 * @SerializedName, not the property names, must match what the server sends.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResidualCreditResponseData (

    @Expose
    @SerializedName("remainingCredit")
    val remainingCredit: String = "",

    @Expose
    @SerializedName("autoChargeDescription")
    val autoChargeDescription: String = "",


    @Expose
    @SerializedName("nextChargeDate")
    val nextChargeDate: String = "",


    @Expose
    @SerializedName("standardCredit")
    val standardCredit: String = "",


    @Expose
    @SerializedName("currentAutoChargeImport")
    val currentAutoChargeImport: String = "",


    @Expose
    @SerializedName("autoChargeCredit")
    val autoChargeCredits: List<AutoChargeCredit> = ArrayList(),


    @Expose
    @SerializedName("autoricarica")
    val autoTopUpList: List<AutoTopUp> = ArrayList()
)
