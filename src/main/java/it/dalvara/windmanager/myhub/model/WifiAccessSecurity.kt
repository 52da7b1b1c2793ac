/*
 * Carries an SSID and password pair parsed by Gson, with both values nullable so absent JSON keys
 * become null.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WifiAccessSecurity (

    @Expose
    @SerializedName("ssid")
    private var ssid:String?,

    @Expose
    @SerializedName("password")
    private var password:String?

)
{
    override fun toString(): String {
        return "WifiAccessSecurity(ssid=$ssid, password=$password)"
    }

}
