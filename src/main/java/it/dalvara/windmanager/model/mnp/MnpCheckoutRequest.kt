/*
 * Request body of eight Gson-mapped values, seven strings and the lostOrStolen flag, each under a
 * JSON key equal to its property name.
 */
package it.dalvara.windmanager.model.mnp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Without a use-site target, Kotlin puts these Gson annotations on the backing fields, since they
 * cannot target parameters.
 */
data class MnpCheckoutRequest(
    @Expose
    @SerializedName("productOffering")
    val productOffering: String = "",
    @Expose
    @SerializedName("targetOffer")
    val targetOffer: String = "",
    @Expose
    @SerializedName("iccId")
    val iccId: String = "",
    @Expose
    @SerializedName("donorMsisdn")
    val donorMsisdn: String = "",
    @Expose
    @SerializedName("donorOperator")
    val donorOperator: String = "",
    @Expose
    @SerializedName("contractId")
    val contractId: String = "",
    @Expose
    @SerializedName("fiscalCode")
    val fiscalCode: String = "",
    @Expose
    @SerializedName("lostOrStolen")
    val lostOrStolen: Boolean = false
)
