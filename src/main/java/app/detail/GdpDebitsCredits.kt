/*
 * Wraps the debit and credit items read from the JSON key recurringEvents, and gives the wrapper
 * value semantics.
 */
package app.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GdpDebitsCredits(
    @Expose
    @SerializedName("recurringEvents")
    val recurringEvents: List<GdpDebitsCreditsItem>
) {
    /**
     * Equal only when both lists hold equal items in the same order, as judged by
     * GdpDebitsCreditsItem.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GdpDebitsCredits) return false

        if (recurringEvents != other.recurringEvents) return false

        return true
    }
    override fun hashCode(): Int =recurringEvents.hashCode()
    override fun toString(): String ="GDPDebitsCredits(items=$recurringEvents)"
}
