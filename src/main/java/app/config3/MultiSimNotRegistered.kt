/*
 * Gson model wrapping an optional int array of thresholds. Equals and hashCode are written by hand
 * so that two instances with the same array contents match.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultiSimNotRegistered(
        @SerializedName("thresholds")
        @Expose
        val thresholds: IntArray?
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultiSimNotRegistered

        // Two null arrays count as equal, but one null and one non-null array do not.
        if (thresholds != null) {
            if (other.thresholds == null) return false
            if (!thresholds.contentEquals(other.thresholds)) return false
        } else if (other.thresholds != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes to 0, and equal contents such as [1, 2] give equal hashes, consistent with
        // equals.
        return thresholds?.contentHashCode() ?: 0
    }
}
