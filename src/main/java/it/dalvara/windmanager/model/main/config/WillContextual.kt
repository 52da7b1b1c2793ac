/*
 * Optional contextual settings: a flag and a list of enabled category names.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so an absent key leaves null rather than false or an empty list.
 */
data class WillContextual(
        @SerializedName("enabled")
        @Expose
        private var enabled: Boolean? = null,

        @SerializedName("categoriesEnabled")
        @Expose
        private var categoriesEnabled: List<String>? = null
)
