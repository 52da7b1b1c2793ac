/*
 * Notification that sends each listener the error for swapping a member's role with itself.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object SwapRolesSelfError : ((GroupEventsListener) -> Unit) {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("GRP_ERR_030", "Cannot swap a user role with itself!"))
    }
}
