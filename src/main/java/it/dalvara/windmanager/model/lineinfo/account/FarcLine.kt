/*
 * One line entry with its id, its paymentType and a current flag, which is null when the JSON
 * omits it.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcLine(

    @Expose
    @SerializedName("id")
    private var id: String,

    @Expose
    @SerializedName("paymentType")
    private var paymentType: String,

    @Expose
    @SerializedName("current")
    private var current: Boolean?
)
