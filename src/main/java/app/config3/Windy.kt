/*
 * Maps a config block with an on/off flag, false by default, plus title and image entries that are
 * both Title values.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Windy(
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
