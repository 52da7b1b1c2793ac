/*
 * Listener action that hands an already built error to the listener's onError; the error-building
 * step uses it.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class NotifyImageErrorAction(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }
}
