/*
 * Gson model carrying a pan and an expiry date, both as strings that default to empty.
 */
package it.dalvara.windmanager.model.barcode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BarcodeResponse(
    @SerializedName("pan")
    @Expose
    val pan: String = "",
    @SerializedName("expiryDate")
    @Expose
    val expiryDate: String = "",
)
