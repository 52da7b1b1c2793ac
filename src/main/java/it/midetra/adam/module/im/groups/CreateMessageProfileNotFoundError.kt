/*
 * Reports GRP_ERR_006 when no local user profile exists. The given error, which may be null, is
 * attached as the cause.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class CreateMessageProfileNotFoundError(
    private val error: EimeError?
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            EimeError(
                "GRP_ERR_006", "User profile not found!", error
            )
        )
    }
}
