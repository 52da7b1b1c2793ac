/*
 * Reply to a payment proof submission. Because data is typed Any, Gson yields generic maps, lists
 * or primitives for it.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentProofGiveResponse(

    @Expose
    @SerializedName("data")
    val data: Any? = null,

    @Expose
    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @Expose
    @SerializedName("resultCode")
    val resultCode: Int = 0
)
