/*
 * Listener action that forwards an already built error unchanged to the listener's onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class SwapErrorAction(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }

}
