/*
 * Forwards the stored EimeError to the listener it is called with, through onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

class GroupErrorNotifier(val error: EimeError): (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }
}
