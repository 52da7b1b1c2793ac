/*
 * Enumerates the selection modes none, button, multiple and input, each bound to one lowercase
 * string used by both Gson and fromString.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class SelectionMode(val selectionMode: String) {
    @SerializedName("none")
    NONE("none"),

    @SerializedName("button")
    BUTTON("button"),

    @SerializedName("multiple")
    MULTIPLE("multiple"),

    @SerializedName("input")
    INPUT("input");

    companion object {
        /**
         * Built once from every constant and keyed by its string.
         */
        private val map: Map<String, SelectionMode> = values().associateBy(SelectionMode::selectionMode)
        fun fromString(type: String): SelectionMode = map[type] as SelectionMode
    }
}
