/*
 * Forwards the error of a boolean group result to a listener's onError; the result's value is
 * ignored.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.result.EimeResult

class GroupErrorNotification(private val groupResult: EimeResult<Boolean>) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error = groupResult.error)
    }
}
