/*
 * One debt entry, pairing an amount kept as a decimal string with a category label.
 */
package it.dalvara.windmanager.model.balance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Debt(
    @SerializedName("value")
    @Expose
    val value: String = "0.0",
    @SerializedName("category")
    @Expose
    val category: String = "",
)
