/*
 * Gson-mapped feature config holding an enabled flag, a localized title, and a localized image
 * URL.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only isEnable is public. Title and url are private, with no accessors declared.
 */
data class Winday(
        @SerializedName("enabled")
        @Expose
        var isEnable: Boolean = false,

        @SerializedName("title")
        @Expose
        private var title: Title = Title(),

        @SerializedName("imageUrl")
        @Expose
        private var url: Title = Title()
)
