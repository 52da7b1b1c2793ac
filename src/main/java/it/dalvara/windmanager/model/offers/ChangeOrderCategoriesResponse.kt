/*
 * Wraps a categories response that holds the category lists, a portfolio id and an optional error.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import it.dalvara.windmanager.model.main.ApiError

/**
 * The JSON key "error" maps to apiError. The lists default to empty, but Gson can still store null
 * in them if the JSON holds an explicit null. This is a plain class, so it has no value-based
 * equals.
 */
class ChangeOrderCategoriesResponse(
        @SerializedName("categories")
        @Expose
        var categories: List<ChangeOrderCategory> = arrayListOf(),

        @SerializedName("error")
        @Expose
        var apiError: ApiError? = null,

        @SerializedName("allTreCategories")
        @Expose
        var allTreCategories: List<ChangeOrderCategoryTre> = arrayListOf(),

        @SerializedName("portfoglioid")
        @Expose
        var portfoglioid: String= ""


)
