/*
 * Holds one string per language, keyed EN and IT in JSON, both empty by default.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Url(
        @Expose
        @SerializedName("EN")
        private val en: String = "",
        @Expose
        @SerializedName("IT")
        private val it: String = ""
)
