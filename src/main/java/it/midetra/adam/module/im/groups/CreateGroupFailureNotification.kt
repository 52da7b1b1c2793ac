/*
 * Listener callback that reports a failed group creation by passing the result's error to onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.result.EimeResult

internal class CreateGroupFailureNotification(
    private val result: EimeResult<Boolean>
) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) = listener.onError(error = result.error)
}
