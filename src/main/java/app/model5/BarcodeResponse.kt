/*
 * Holds pan and expiryDate, which Gson maps from same-named keys; both default to empty strings.
 */
package app.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BarcodeResponse(
    @SerializedName("pan")
    @Expose
    var pan: String = "",

    @SerializedName("expiryDate")
    @Expose
    var expiryDate: String = ""
)
