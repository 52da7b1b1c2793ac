/*
 * Gson model for one subcategory of change orders, holding its offers.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * id, title and strType are private and no member here reads them, so only offers is visible to
 * other code.
 */
class ChangeOrderSubcategory(
  @SerializedName("id") @Expose private val id: String = "",
  @SerializedName("title") @Expose private val title: String = "",
  @SerializedName("offers") @Expose val offers: List<ChangeOrderOffer> = ArrayList(),
  @SerializedName("type") @Expose private val strType: String = ""
)
