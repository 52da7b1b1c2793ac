/*
 * Second token request body, with a loginType key and no customerId or stack.
 */
package app.customer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Non-null fields default to empty strings, so unset values serialize as "" instead of being
 * omitted.
 */
data class LineTokenV2Request(
    @Expose
    @SerializedName("lineId")
    val lineId: String = "",
    @Expose
    @SerializedName("contractId")
    val contractId: String = "",
    @Expose
    @SerializedName("lineType")
    val lineType: String = "",
    @Expose
    @SerializedName("userType")
    val userType: String = "",
    @Expose
    @SerializedName("loginType")
    val loginType: String = "",
)
