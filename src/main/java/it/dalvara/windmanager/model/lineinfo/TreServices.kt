/*
 * Wraps the "categoryService" list; the empty default covers a missing key, but a JSON null still
 * leaves it null.
 */
package it.dalvara.windmanager.model.lineinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class TreServices(
        @Expose
        @SerializedName("categoryService")
        val categoryServiceList: List<ItemService>? = ArrayList()
)
