/*
 * Forwards an already built error to a listener unchanged, without wrapping it in a new code.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class DescriptionErrorNotice(
    private val error: EimeError
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }

}
