package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

/**
 * All fields have defaults, so Gson can build it with missing keys; an explicit JSON null still
 * overrides them.
 */
data class ChangeOrderSubcategoriesResponse(
    @SerializedName("subcategories") @Expose val subcategories: List<ChangeOrderSubcategory> = arrayListOf(),
    @SerializedName("error") @Expose val apiError: ApiError? = null,
    // Not part of the JSON payload; assigned after the response is received
    var categoryId: String = ""
)
