/*
 * Wraps an add-members error as a listener callback that forwards it unchanged to onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class AddMembersErrorNotification(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) = listener.onError(error)
}
