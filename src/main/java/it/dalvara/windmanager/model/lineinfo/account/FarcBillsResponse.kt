/*
 * Wraps the bills array, and bills stays null when the key is absent.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcBillsResponse(
    //response

    @Expose
    @SerializedName("bills")
    private var bills: ArrayList<FarcBill>? = null
)
