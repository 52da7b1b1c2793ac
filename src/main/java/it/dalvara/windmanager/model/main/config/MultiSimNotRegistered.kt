/*
 * Holds a Gson-read thresholds IntArray and gives it content-based equality, hashing and text
 * instead of array identity.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Arrays

class MultiSimNotRegistered {
    @Expose
    @SerializedName("thresholds")
    private var thresholds: IntArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (null == other || MultiSimNotRegistered::class.java != other.javaClass) return false
        val that = other as MultiSimNotRegistered
        // Both null are equal, and null against non-null is not. Otherwise elements are compared
        // in order, so [1,2] equals [1,2] but not [2,1]. hashCode returns 0 for null to match.
        return if (thresholds != null) (that.thresholds != null && Arrays.equals(
            thresholds,
            that.thresholds
        )) else that.thresholds == null
    }

    override fun hashCode(): Int = if (thresholds != null) Arrays.hashCode(thresholds) else 0

    override fun toString(): String =
        StringBuilder("MultiSimNotRegistered(thresholds=")
            .append(Arrays.toString(thresholds)).append(")").toString()
}
