/*
 * Category parsed from JSON, with its type string, duration fields, count and CategoryDetail
 * items.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Category(
    @Expose
    @SerializedName("type")
    private val strType: String = "",
    @Expose
    @SerializedName("durationLabel")
    private val durationLabel: String = "",
    @Expose
    @SerializedName("duration")
    val duration: String = "",
    @Expose
    @SerializedName("items")
    private val items: List<CategoryDetail> = ArrayList(),
    @Expose
    @SerializedName("count")
    val count: Int = 0) {

    /**
     * The type string is resolved on each call rather than during parsing. As an enum lookup it
     * needs an exact, case-sensitive name and throws IllegalArgumentException otherwise, the
     * default "" included.
     */
    fun getType() : CategoryType {
        return CategoryType.valueOf(strType)
    }
}
