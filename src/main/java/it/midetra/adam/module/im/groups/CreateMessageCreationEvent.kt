/*
 * Sends a group creation event to a listener, carrying the stored group, the resolved owner and
 * null as the third value.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class CreateMessageCreationEvent(
    private val group: Chat, private val user: User
) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onCreationEvent(
            GroupEvent(
                group, user, null
            )
        )
    }
}
