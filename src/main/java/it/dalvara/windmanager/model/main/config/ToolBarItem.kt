/*
 * Describes one toolbar entry parsed by Gson: its type, position, a label per language, and flags
 * for two account states.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "suspended" and "ceased" differ from the property names. Renaming the properties
 * is harmless to parsing, but changing the annotations is not. The empty class body adds nothing.
 */
data class ToolBarItem (
        @SerializedName("itemType")
        @Expose
        private var itemType: String = "",

        @SerializedName("position")
        @Expose
        private var position: Int = 0,

        @SerializedName("label_it")
        @Expose
        private var label_it: String = "",

        @SerializedName("label_en")
        @Expose
        private var label_en: String = "",

        @SerializedName("suspended")
        @Expose
        private var enabledForSuspended: Boolean = true,

        @SerializedName("ceased")
        @Expose
        private var enabledForCeased: Boolean = true

) {
}
