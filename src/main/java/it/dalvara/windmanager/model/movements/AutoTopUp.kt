/*
 * Models an automatic top-up block parsed by Gson: a title, a list of AutoTopUpSum label/value
 * pairs, a data threshold string and a list of TrafficItem entries. equals and hashCode use the
 * same four fields, so two blocks parsed from identical JSON compare equal and hash alike.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys title and autoricaricaSum differ from the property names, and SerializedName keeps
 * them bound.
 */
class AutoTopUp(
    @Expose
    @SerializedName("title")
    private var autoTopUpTitle: String = "",

    @Expose
    @SerializedName("autoricaricaSum")
    private var autoTopUpSumList: List<AutoTopUpSum> = ArrayList(),

    @Expose
    @SerializedName("dataThreshold")
    private var dataThreshold: String = "",

    @Expose
    @SerializedName("traffic")
    private var traffic: List<TrafficItem> = ArrayList()
) {
    override fun toString(): String {
        return "AutoTopUp(autoTopUpTitle=$autoTopUpTitle, autoTopUpSumList=$autoTopUpSumList, dataThreshold=$dataThreshold, traffic=$traffic)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoTopUp) return false

        if (autoTopUpTitle != other.autoTopUpTitle) return false
        // Both list comparisons depend on order and call the element classes' equals, so one
        // reordered entry makes two blocks unequal.
        if (autoTopUpSumList != other.autoTopUpSumList) return false
        if (dataThreshold != other.dataThreshold) return false
        if (traffic != other.traffic) return false

        return true
    }

    // Fields may be left null by Gson, so each hash is null-safe
    override fun hashCode(): Int {
        var result = autoTopUpTitle?.hashCode() ?: 0
        result = 31 * result + (autoTopUpSumList?.hashCode() ?: 0)
        result = 31 * result + (dataThreshold?.hashCode() ?: 0)
        result = 31 * result + (traffic?.hashCode() ?: 0)
        return result
    }
}
