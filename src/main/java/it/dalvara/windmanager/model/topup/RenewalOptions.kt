/*
 * A Gson-mapped renewal option whose frequency text names a RenewalType. Sorting these options
 * puts higher-priority ones first.
 */
package it.dalvara.windmanager.model.topup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RenewalOptions(
        @Expose
        @SerializedName(value = "active")
        val isActive: Boolean = false,

        @Expose
        @SerializedName(value = "frequencyValue")
        val frequencyValue: Double = 0.0,

        @Expose
        @SerializedName("frequency")
        val frequency: String = "") : Comparable<RenewalOptions>{
    /**
     * The subtraction binds only to the else branch, so OFFER_RENEWAL is a flat 2000.
     * CREDIT_THRESHOLD with frequencyValue 10.4 gives 500 - 10 = 490, and any other type gives 0 -
     * round(frequencyValue).
     */
    val priority: Int
        get() = if (type == RenewalType.OFFER_RENEWAL) 2000 else (if (type == RenewalType.CREDIT_THRESHOLD) 500 else 0) - Math.round(frequencyValue).toInt()
    /**
     * Orders by descending priority: the larger priority returns -1, so a sorted list puts it
     * earlier.
     */
    override fun compareTo(other: RenewalOptions): Int {
        return if (priority > other.priority) {
            -1
        } else if (priority == other.priority) {
            0
        } else {
            1
        }
    }

    /**
     * This is resolved on every read; valueOf throws IllegalArgumentException when frequency names
     * no RenewalType constant, and priority then throws too.
     */
    val type: RenewalType
        get() = RenewalType.valueOf(frequency)
}
