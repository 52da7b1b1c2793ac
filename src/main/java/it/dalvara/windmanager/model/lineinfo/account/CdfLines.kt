/*
 * Groups a list of FarcLine entries under one cdf string, both mapped from JSON.
 */
package it.dalvara.windmanager.model.lineinfo.account

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CdfLines(
    @Expose
    @SerializedName("cdf")
    private val cdf: String,
    @Expose
    @SerializedName("lines")
    private val lines: List<FarcLine>
)
