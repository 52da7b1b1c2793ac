/*
 * Listener callback that hands a destroy failure unchanged to the listener's onError.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

internal class DestroyErrorNotifier(private val error: EimeError) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onError(error)
    }

}
