/*
 * Passes the error held by a Boolean EimeResult unchanged to a listener's onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.result.EimeResult

internal class ResultErrorNotification(
    private val result: EimeResult<Boolean>
): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error = result.error)
    }

}
