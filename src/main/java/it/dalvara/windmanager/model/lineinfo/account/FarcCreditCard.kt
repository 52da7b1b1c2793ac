/*
 * Describes one stored card as eight string fields, each bound by @SerializedName to its JSON key.
 * FarcMdpInfo holds a list of these cards.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so a key missing from the JSON leaves null in a non-null property.
 */
data class FarcCreditCard(

    @Expose
    @SerializedName("creationDate")
    private var creationDate: String,

    @Expose
    @SerializedName("lastUpdate")
    private var lastUpdate: String,

    @Expose
    @SerializedName("statusDetail")
    private var statusDetail: String,

    @Expose
    @SerializedName("mdpStatus")
    private var mdpStatus: String,

    @Expose
    @SerializedName("expirationDate")
    private var expirationDate: String,

    @Expose
    @SerializedName("truncatedPan")
    private var truncatedPan: String,

    @Expose
    @SerializedName("network")
    private var network: String,

    @Expose
    @SerializedName("md5")
    private var md5: String
)
