/*
 * Singleton callback that reports a GRP_001 error to listeners when a result message lacks the
 * trigger user_id field.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal object MalformedUserIdNotification : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onError(
            error = EimeError(
                "GRP_001",
                "Malformed result message! No trigger 'user_id' field found!"
            )
        )
    }
}
