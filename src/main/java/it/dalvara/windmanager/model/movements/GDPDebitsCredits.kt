/*
 * Wraps a response's recurringEvents list. It has no default, so Gson can leave it null when the
 * key is absent, despite the non-null type.
 */
package it.dalvara.windmanager.model.movements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GDPDebitsCredits(
    @Expose
    @SerializedName( value="recurringEvents")
    private var recurringEvents: List<GDPDebitsCreditsItem> ) {

    fun getRecurringEvents(): List<GDPDebitsCreditsItem> {
        return recurringEvents
    }
    override fun toString(): String {
        return "GDPDebitsCredits(items=$recurringEvents)"
    }
}
