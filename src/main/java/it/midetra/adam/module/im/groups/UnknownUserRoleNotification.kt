package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * A null id or role prints as "null" in the message.
 */
internal class UnknownUserRoleNotification(
    private val userId: String?,
    private val role: String?
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            error = EimeError(
                "GRP_001",
                "Unknown user '$userId' for which role is changed to '$role'"
            )
        )
    }
}
