/*
 * Document upload request body; its basketId key matches the one returned in MnpCheckoutResponse.
 */
package app.mnp2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The six identifier strings are required, while documentType, documentId and accountType may be
 * null, and Gson's default settings then leave them out of the JSON.
 */
data class MnpDocumentUploadRequest(

    @SerializedName("brand")
    @Expose
    var brand: String,

    @SerializedName("basketId")
    @Expose
    var basketId: String,

    @SerializedName("accountId")
    @Expose
    var accountId: String,

    @SerializedName("msisdn")
    @Expose
    var msisdn: String,

    @SerializedName("orderId")
    @Expose
    var orderId: String,

    @SerializedName("agreementsId")
    @Expose
    var agreementsId: String,

    @SerializedName("documentType")
    @Expose
    var documentType: String?,

    @SerializedName("documentId")
    @Expose
    var documentId: String?,

    @SerializedName("accountType")
    @Expose
    var accountType: String?
)
