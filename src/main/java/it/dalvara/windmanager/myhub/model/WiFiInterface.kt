/*
 * Maps one Wi-Fi interface entry from JSON through Gson, pairing each property with the JSON key
 * named in its annotation. Every value is a nullable String, so a key missing from the payload
 * leaves its property null instead of failing the parse.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WiFiInterface
(
    @Expose
    @SerializedName("interfaceIdx")
    private var interfaceIdx:String?,

    @Expose
    @SerializedName("meshIdx")
    private var meshIdx:String?,

    @Expose
    @SerializedName("ssid")
    private var ssid:String?,

    @Expose
    @SerializedName("domain")
    private var domain:String?,

    @Expose
    @SerializedName("band")
    private var band:String?,

    @Expose
    @SerializedName("channel")
    private var channel:String?,

    @Expose
    @SerializedName("status")
    private var status:String?

)
{
    // Labels the domain, band and status values as domainString, bandString and statusString, so
    // log searches must use those labels rather than the property names.
    override fun toString(): String {
        return "WiFiInterface(interfaceIdx=$interfaceIdx, meshIdx=$meshIdx, ssid=$ssid, domainString=$domain" +
                ", bandString=$band, channel=$channel, statusString=$status)"
    }

}
