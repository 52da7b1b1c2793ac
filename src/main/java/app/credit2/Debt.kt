/*
 * One debt entry read by Gson: an amount kept as a string and a category label.
 */
package app.credit2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Debt(
        @SerializedName("value")
        @Expose
        val value: String = "0.0",

        @SerializedName("category")
        @Expose
        private val category: String = ""
)
