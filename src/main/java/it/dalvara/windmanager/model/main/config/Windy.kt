/*
 * Same JSON shape as Winday, with keys "enabled", "title" and "imageUrl", each defaulting when
 * absent.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Here isEnable is private too, so none of the three properties are readable from outside the
 * class.
 */
data class Windy(
        @SerializedName("enabled")
        @Expose
        private var isEnable: Boolean = false,

        @SerializedName("title")
        @Expose
        private var title: Title = Title(),

        @SerializedName("imageUrl")
        @Expose
        private var url: Title = Title()
)
