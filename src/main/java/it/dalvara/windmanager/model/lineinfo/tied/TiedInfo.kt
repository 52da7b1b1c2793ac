/*
 * Gson model of a line's tied data: phone bundles, the payment method, and the contract and line
 * ids.
 */
package it.dalvara.windmanager.model.lineinfo.tied

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.dashboard.TrePaymentMethod

/**
 * phoneBundles maps to tiedPhoneList, and trePaymentMethod maps to trePaymentMethodList, which
 * holds one TrePaymentMethod or null. The defaults are an empty list, null and empty strings.
 */
data class TiedInfo(
    @Expose
    @SerializedName("phoneBundles")
    val tiedPhoneList: List<TiedPhone> = arrayListOf(),
    @Expose
    @SerializedName("trePaymentMethod")
    val trePaymentMethodList: TrePaymentMethod? = null,
    @Expose
    @SerializedName("contractId")
    val contractId: String = "",
    @Expose
    @SerializedName("lineId")
    val lineId: String = ""
)
