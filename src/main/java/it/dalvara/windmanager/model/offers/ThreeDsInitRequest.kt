package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Strings default to empty, except serviceType, which defaults to DALVARA. Every field stays
 * nullable, so a caller may still assign null. Implements Serializable, so any added field type
 * must be serializable too.
 */
data class ThreeDsInitRequest(
    @Expose
    @SerializedName("amount")
    var amount: String? = "",
    @Expose
    @SerializedName("challengeSize")
    var challengeSize: String? = "",
    @Expose
    @SerializedName("cvv2")
    var cvv2: String? = "",
    @Expose
    @SerializedName("email")
    var email: String? = "",
    @Expose
    @SerializedName("encryptCC")
    var encryptCC: String? = "",
    @Expose
    @SerializedName("expiryDate")
    var expiryDate: String? = "",
    @Expose
    @SerializedName("holder")
    var holder: String? = "",
    @Expose
    @SerializedName("network")
    var network: String? = "",
    @Expose
    @SerializedName("orderId")
    var orderId: String? = "",
    @Expose
    @SerializedName("pan")
    var pan: String? = "",
    @Expose
    @SerializedName("serviceType")
    var serviceType: String? = "DALVARA",
    @Expose
    @SerializedName("urlKo")
    var urlKo: String? = "",
    @Expose
    @SerializedName("urlOk")
    var urlOk: String? = ""
) : Serializable
