/*
 * Maps a JSON banner-offer block to an on/off flag, false by default, plus title and image
 * entries.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The image entry reuses Title under the imageUrl key.
 */
data class BannerOffers(
    @Expose
    @SerializedName("enabled")
    private val isEnable: Boolean = false,
    @Expose
    @SerializedName("title")
    private val title: Title = Title(),
    @Expose
    @SerializedName("imageUrl")
    private val url: Title = Title()
)
