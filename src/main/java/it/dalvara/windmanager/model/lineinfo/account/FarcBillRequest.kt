/*
 * Request body naming a customer, an optional date range and a list of CdfLines. Gson leaves out a
 * null startDate or endDate unless serializeNulls is set.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcBillRequest (
    //request

    @Expose
    @SerializedName("customerId")
    private var customerId: String,

    @Expose
    @SerializedName("startDate")
    private var startDate: String? ,

    @Expose
    @SerializedName("endDate")
    private var endDate: String? ,

    @Expose
    @SerializedName("cdfList")
    private var cdfList: List<CdfLines>
)
