/*
 * Subscription states, each paired with its hyphenated wire name.
 */
package subscription

enum class SubscriptionStatus(val serializedName: String?) {
    ACTIVE("ACTIVE"),
    ACTIVE_IN_USE("ACTIVE-IN-USE"),
    ACTIVE_IN_CANCELLATION("ACTIVE-IN-CANCELLATION"),
    NON_RENEWED("NON-RENEWED"),
    SUSPENDED("SUSPENDED"),
    TERMINATED("TERMINATED"),
    WAITING_FOR_ACTIVATION("WAITING-FOR-ACTIVATION");

    companion object {
        /**
         * Maps a wire name back to its status by exact match; returns null for null or unknown
         * input.
         */
        fun fromSerializedName(string: String?) =
            values().find { it.serializedName == string }
    }
}
