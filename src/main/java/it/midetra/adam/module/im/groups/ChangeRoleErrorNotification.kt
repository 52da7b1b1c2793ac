/*
 * Listener callback that passes a role-change error unchanged to onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class ChangeRoleErrorNotification(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) = listener.onError(error)
}
