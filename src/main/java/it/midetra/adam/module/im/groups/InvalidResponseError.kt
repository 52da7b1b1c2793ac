/*
 * Tells a listener, under LOAD_GROUP_INFO_ERROR, that a response was invalid, embedding the
 * message's string form in the error text.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.errors.EimeError

internal class InvalidResponseError(private val message: EimeMessage): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError("LOAD_GROUP_INFO_ERROR", "Invalid response message received! : $message"))
    }

}
