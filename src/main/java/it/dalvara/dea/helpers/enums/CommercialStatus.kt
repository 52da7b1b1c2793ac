/*
 * Lists the commercial states of an option, each tied to the hyphenated string used in serialized
 * data, and resolves such strings back to constants.
 */
package it.dalvara.dea.helpers.enums

enum class CommercialStatus(private val serializedName: String?) {

    ACTIVE("ACTIVE"),
    ACTIVE_IN_USE("ACTIVE-IN-USE"),
    ACTIVE_IN_CANCELLATION("ACTIVE-IN-CANCELLATION"),
    NON_RENEWED("NON-RENEWED"),
    SUSPENDED("SUSPENDED"),
    TERMINATED("TERMINATED"),
    WAITING_FOR_ACTIVATION("WAITING-FOR-ACTIVATION");

    fun getSerializedName(): String? {
        return serializedName;
    }

    companion object {
        /**
         * Linear scan comparing exact, case-sensitive strings; returns null for null or unknown
         * input.
         */
        fun fromSerializedName(serializedName: String?): CommercialStatus? {
            for (status in values()) {
                if (status.getSerializedName().equals(serializedName)) {
                    return status
                }
            }
            return null;
        }
    }
}
