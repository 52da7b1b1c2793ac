/*
 * Gson-mapped trio of identifiers, each bound to a CH_-prefixed JSON key and defaulting to empty;
 * shared by Billshock and BillshockRequest.
 */
package it.dalvara.windmanager.model.billshock

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Parameters(

    @Expose
    @SerializedName("CH_BalanceResourceID")
    val chBalanceResourceID: String = "",

    @Expose
    @SerializedName("CH_BillShockServiceType")
    val chBillShockServiceType: String = "",

    @Expose
    @SerializedName("CH_ThresholdID")
    val chThresholdID: String = ""

)
