/*
 * Listener action that hands an already built error to onError; the member removal handler uses it
 * when a reply carries an error.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class NotifyMembersErrorAction(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }
}
