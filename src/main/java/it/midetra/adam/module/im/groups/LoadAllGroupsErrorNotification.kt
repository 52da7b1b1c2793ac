/*
 * Wraps a load failure in a LOAD_ALL_GROUPS_ERROR, passing the original error along inside it, and
 * sends it to a listener's onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

class LoadAllGroupsErrorNotification(private val error: EimeError) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("LOAD_ALL_GROUPS_ERROR", "Error encountered!", error))
    }
}
