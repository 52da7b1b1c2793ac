/*
 * Gson request body pairing a line with its lineStack; both are strings that default to empty.
 */
package it.dalvara.windmanager.model.main

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FavoriteLineRequest(
        @Expose
        @SerializedName("line")
        private var line: String = "",

        @Expose
        @SerializedName("lineStack")
        private var lineStack: String = ""
)
