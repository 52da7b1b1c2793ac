/*
 * Gson model for one subcategory of a change-order list; only offers is readable from outside,
 * while id, title and type stay private to the class.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeOrderSubcategory(
    @SerializedName("id") @Expose private val id: String = "",
    @SerializedName("title") @Expose private val title: String = "",
    @SerializedName("offers") @Expose val offers: List<ChangeOrderOffer> = arrayListOf(),
    @SerializedName("type") @Expose private val type: String = ""
)
