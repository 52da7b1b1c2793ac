/*
 * Listener callback, built by SwapRolesHandler when a user id matches no group member, that sends
 * a GRP_001 error naming that user id and the requested role.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class RoleMemberNotFound(private val userId: String?, private val roleName: String?) : Function1<GroupEventsListener, Unit> {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("GRP_001", "Unknown user '$userId' for which role is changed to '$roleName'"))
    }
}
