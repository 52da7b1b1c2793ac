/*
 * Holds the fields of a verification response, each read by Gson from the JSON key named in its
 * @SerializedName and marked @Expose, so it is still mapped when Gson is set to skip fields
 * without that annotation.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so a key missing from the JSON leaves empty text rather
 * than null; authNumber is read from the lowercase key authnumber.
 */
data class ThreeDsVerifyResponse(
    @Expose
    @SerializedName("codiceEsitoGtw")
    var codiceEsitoGtw: String = "",
    @Expose
    @SerializedName("encryptCC")
    var encryptCC: String = "",
    @Expose
    @SerializedName("flag3ds")
    var flag3ds: String = "",
    @Expose
    @SerializedName("id")
    var id: String = "",
    @Expose
    @SerializedName("network")
    var network: String = "",
    @Expose
    @SerializedName("orderId")
    var orderId: String = "",
    @Expose
    @SerializedName("tid")
    var tid: String = "",
    @Expose
    @SerializedName("authnumber")
    var authNumber: String = "",
    @Expose
    @SerializedName("transactionIdGtw")
    var transactionIdGtw: String = "",
    @Expose
    @SerializedName("holder")
    var holder: String = "",
    @Expose
    @SerializedName("esito")
    var esito: String = "",
    @Expose
    @SerializedName("status")
    var status: String = "",
    @Expose
    @SerializedName("bsnCode")
    var bsnCode: String = "",
) : Serializable
