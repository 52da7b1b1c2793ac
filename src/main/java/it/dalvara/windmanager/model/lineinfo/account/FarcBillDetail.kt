/*
 * Carries the downloadUrl, the idDms value and the bill number for one bill, each bound to its
 * JSON key.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcBillDetail(

    @Expose
    @SerializedName("downloadUrl")
    private var downloadUrl: String = "",

    @Expose
    @SerializedName("idDms")
    private var idDms: String = "",

    @Expose
    @SerializedName("billNumber")
    private var billNumber: String = ""
)
