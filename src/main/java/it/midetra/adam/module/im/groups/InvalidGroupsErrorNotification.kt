/*
 * Sends a listener a fixed LOAD_ALL_GROUPS_ERROR; LoadMessageHandler uses it when the groups
 * argument is not an array.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

object InvalidGroupsErrorNotification : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("LOAD_ALL_GROUPS_ERROR", "Invalid message received!"))
    }
}
