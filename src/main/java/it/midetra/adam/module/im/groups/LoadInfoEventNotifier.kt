/*
 * Listener action that wraps the value of a loaded Chat result in a GroupInfoEvent and passes it
 * to onInfoEvent.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.result.EimeResult

internal class LoadInfoEventNotifier(private val result: EimeResult<Chat>) : (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onInfoEvent(GroupInfoEvent(result.value))
    }
}
