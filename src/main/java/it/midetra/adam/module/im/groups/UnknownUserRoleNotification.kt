package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError
import kotlin.jvm.internal.Ref

/**
 * Both refs are read when invoked, and a null id or role prints as "null" in the message.
 */
internal class UnknownUserRoleNotification(
    private val userId: Ref.ObjectRef<String?>,
    private val role: Ref.ObjectRef<String?>
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            error = EimeError(
                "GRP_001",
                "Unknown user '${userId.element}' for which role is changed to '${role.element}'"
            )
        )
    }
}
