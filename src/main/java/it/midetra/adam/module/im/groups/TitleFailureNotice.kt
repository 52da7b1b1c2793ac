/*
 * Listener callback that passes its stored error to a GroupEventsListener's onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class TitleFailureNotice(val error: EimeError) : Function1<GroupEventsListener, Unit> {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }
}
