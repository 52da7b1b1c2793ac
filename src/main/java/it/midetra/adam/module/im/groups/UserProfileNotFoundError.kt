/*
 * A single shared instance that reports a missing user profile to any listener under GRP_ERR_006.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object UserProfileNotFoundError: (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("GRP_ERR_006", "User profile not found!"))
    }

}
