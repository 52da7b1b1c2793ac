/*
 * Maps a single id and name pair from the response's allTreCategories list.
 */
package it.dalvara.windmanager.model.offers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to empty strings.
 */
class ChangeOrderCategoryTre(
        @SerializedName("id")
        @Expose
        var id: String = "",
        @SerializedName("name")
        @Expose
        var name: String =""


)
