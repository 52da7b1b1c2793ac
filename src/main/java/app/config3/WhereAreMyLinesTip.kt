/*
 * Maps a tip config to a nullable enable flag, title and message, and can be Java-serialized.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also needs Title to be Serializable.
 */
data class WhereAreMyLinesTip(
        @Expose
        @SerializedName("enable")
        private val enable: Boolean? = false,
        @Expose
        @SerializedName("title")
        private val title: Title? = Title(),
        @Expose
        @SerializedName("message")
        private val message: Title? = Title()
) : Serializable
