/*
 * Maps a config block with an on/off flag, a footer flag, a title and an image entry.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The footer flag defaults to true and uses a JSON key unlike its field name, and the image entry
 * reuses Title.
 */
data class Winday(
        @Expose
        @SerializedName("enabled")
        private val isEnable: Boolean = false,
        @Expose
        @SerializedName("jakalaFooter")
        private val partnerFooter: Boolean = true,
        @Expose
        @SerializedName("title")
        private val title: Title = Title(),
        @Expose
        @SerializedName("imageUrl")
        private val url: Title = Title()
)
