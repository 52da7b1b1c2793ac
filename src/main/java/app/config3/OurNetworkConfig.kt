/*
 * Gson model pairing an optional title and URL, both typed Title and null when absent.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OurNetworkConfig(
        @SerializedName("title")
        @Expose
        val title: Title? = null,
        @SerializedName("url")
        @Expose
        val url: Title? = null
)
