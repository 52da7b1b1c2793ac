/*
 * Request body identifying a customer line for a token, serialized by Gson under the listed keys.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers pass only the ids they have.
 */
data class LineTokenRequest(
    @Expose
    @SerializedName("customerId")
    val customerId: String? = null,

    @Expose
    @SerializedName("contractId")
    val contractId: String? = null,

    @Expose
    @SerializedName("lineId")
    val lineId: String? = null,

    @Expose
    @SerializedName("lineType")
    val lineType: String? = null,

    @Expose
    @SerializedName("userType")
    val userType: String? = null,

    @Expose
    @SerializedName("stack")
    val stack: String? = null,
)
