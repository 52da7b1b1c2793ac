package it.dalvara.windmanager.model.store

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class that represent a store entry inside the store section,
 *  acts as both category and single package
 */
data class StoreEntry(
    @Expose
    @SerializedName(value = "id")
    val id: String = "",
    @Expose
    @SerializedName(value = "imgUrl")
    val imgPath: String = "",
    @Expose
    @SerializedName(value = "priority")
    val priority: Int = 0,
    @Expose
    @SerializedName(value = "name")
    val name: String = "",
    @Expose
    @SerializedName(value = "isLeaf")
    val isLeaf: Boolean = false,
    @Expose
    @SerializedName(value = "item_type")
    val type: String = ""
): Serializable
