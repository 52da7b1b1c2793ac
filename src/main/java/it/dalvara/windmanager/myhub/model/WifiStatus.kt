/*
 * Maps the overall Wi-Fi state from JSON, nesting principal and guest interfaces as lists of
 * WiFiInterface parsed by the same Gson pass. The count fields are read separately from the lists,
 * and nothing here checks that a count matches its list's size. Any field may be null if its key
 * is absent.
 */
package it.dalvara.windmanager.myhub.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WifiStatus
(
    @Expose
    @SerializedName("principalInterfacesCount")
    private var principalInterfacesCount:Int?,

    @Expose
    @SerializedName("guestInterfacesCount")
    private var guestInterfacesCount:Int?,

    @Expose
    @SerializedName("wifiMode")
    private var wifiMode:String?,

    @Expose
    @SerializedName("radio24G")
    private var radio24G:String?,

    @Expose
    @SerializedName("radio5G")
    private var radio5G:String?,

    @Expose
    @SerializedName("principalInterfaces")
    private var principalInterfaces:List<WiFiInterface>?,

    @Expose
    @SerializedName("guestInterfaces")
    private var guestInterfaces:List<WiFiInterface>?
)
{
    // The interface lists print through each WiFiInterface's own toString, so one call renders the
    // whole tree, and a null list prints as null.
    override fun toString(): String {
        return "WifiStatus(principalInterfacesCount=$principalInterfacesCount, guestInterfacesCount=$guestInterfacesCount, wifiModeString=$wifiMode" +
                ", radio24GString=$radio24G, radio5GString=$radio5G, principalInterfaces=$principalInterfaces, guestInterfaces=$guestInterfaces)"
    }

}
