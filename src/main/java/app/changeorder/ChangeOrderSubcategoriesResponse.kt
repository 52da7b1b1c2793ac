/*
 * Gson response that carries a category's subcategories, or an API error in the "error" key. Both
 * can appear in the same object.
 */
package app.changeorder

import app.customer.ApiError

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ChangeOrderSubcategoriesResponse(
  @SerializedName("subcategories") @Expose val subcategories: List<ChangeOrderSubcategory> =
  ArrayList(),
  @SerializedName("error") @Expose val apiError: ApiError? = null,
  var categoryId: String = ""
) {
  override fun toString(): String {
    return "ChangeOrderSubcategoriesResponse(subcategories=$subcategories, " +
        "apiError=$apiError, categoryId=$categoryId)"
  }
}
