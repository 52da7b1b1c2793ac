/*
 * Gson model of an order reference holding a name and a code, both defaulting to empty strings.
 */
package app.changeorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangeOrderOutOrder(
  @SerializedName("name") @Expose val name: String = "",
  @SerializedName("code") @Expose val code: String = ""
)
