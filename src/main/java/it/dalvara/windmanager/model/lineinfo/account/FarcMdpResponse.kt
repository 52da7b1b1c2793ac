/*
 * Top-level wrapper whose mdpInfo array holds one FarcMdpInfo per entry.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FarcMdpResponse(

    @Expose
    @SerializedName("mdpInfo")
    private var mdpInfo: List<FarcMdpInfo>
)
