/*
 * Groups a category name and description with its SingleItemService entries, which are read from
 * the JSON key itemService. An absent key leaves an empty list, while an explicit JSON null leaves
 * null.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemService(
    @SerializedName("itemService")
    @Expose
    private var itemServiceList: List<SingleItemService>? = ArrayList(),
    @SerializedName("categoryName")
    @Expose
    private var categoryName: String = "",
    @SerializedName("categoryDescription")
    @Expose
    private var categoryDescription: String = ""
)
