/*
 * A tip with an on/off flag and a localized title and message, each a Title.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A field left out of the JSON keeps its non-null default. An explicit JSON null is stored as
 * null, so readers must still check.
 */
data class WhereAreMyLinesTip(
        @SerializedName("enable")
        @Expose
        private var enable: Boolean? = false,

        @SerializedName("title")
        @Expose
        private var title: Title? = Title(),

        @SerializedName("message")
        @Expose
        private var message: Title? = Title()
) : Serializable
