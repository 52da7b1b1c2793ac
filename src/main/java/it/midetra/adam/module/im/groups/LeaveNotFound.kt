/*
 * Listener callback that delivers a fixed LEAVE_ERROR, whose text says the user is not in the
 * group, to onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object LeaveNotFound : Function1<GroupEventsListener, Unit> {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("LEAVE_ERROR", "User not exist in this group!"))
    }
}
