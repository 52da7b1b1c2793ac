/*
 * Gson-mapped title and url, both Title values that stay null when their keys are absent.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OurNetworkConfig(
    @Expose
    @SerializedName("title")
    val title: Title? = null,
    @Expose
    @SerializedName("url")
    val url: Title? = null
)
