/*
 * Wraps an EimeError as a listener action that passes it to the listener's onError callback.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class ErrorNotification(private val error: EimeError) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }

}
