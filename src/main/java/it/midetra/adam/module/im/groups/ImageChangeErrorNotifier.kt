package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Always reports the same fixed error, whatever the incoming message was.
 */
internal object ImageChangeErrorNotifier : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(EimeError(code = "GRP_001", desc = "No user profile found!"))
    }
}
