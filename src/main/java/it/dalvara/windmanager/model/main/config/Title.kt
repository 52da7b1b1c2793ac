/*
 * Pairs an English and an Italian string under the JSON keys "EN" and "IT", each defaulting to
 * empty.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Other config classes embed this type, so it must stay Serializable.
 */
data class Title(
        @SerializedName("EN")
        @Expose
        private var en: String = "",
        @SerializedName("IT")
        @Expose
        private var it: String = ""
) : Serializable
