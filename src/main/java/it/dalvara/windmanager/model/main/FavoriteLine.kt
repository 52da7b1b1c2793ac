/*
 * Gson model holding one favorite line identifier read from JSON key id.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteLine(
        @Expose
        @SerializedName("id")
        private var id: String = ""
) {

    fun getId(): String = id
}
