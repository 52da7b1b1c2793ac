/*
 * Bilingual text with English and Italian strings under the keys EN and IT, Serializable for
 * storage.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Title(
    @Expose @SerializedName("EN") var en: String = "",
    @Expose @SerializedName("IT") var it: String = "",
) : Serializable
