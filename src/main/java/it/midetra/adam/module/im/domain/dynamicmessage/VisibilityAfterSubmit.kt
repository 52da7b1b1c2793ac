/*
 * Enumerates the after-submit visibility values none, block and hide, keyed by the same strings
 * Gson uses.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class VisibilityAfterSubmit(val visibility: String) {
    @SerializedName("none")
    NONE("none"),

    @SerializedName("block")
    BLOCK("block"),

    @SerializedName("hide")
    HIDE("hide");

    companion object {
        private val map =
            VisibilityAfterSubmit.values().associateBy(VisibilityAfterSubmit::visibility)

        /**
         * Any string outside those three makes the cast throw.
         */
        fun fromString(type: String): VisibilityAfterSubmit = map[type] as VisibilityAfterSubmit
    }
}
