/*
 * Listener callback that forwards a description change, passing its chat field as the group and
 * its group field as previousGroup; the user may be null.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

internal class DescriptionChangedNotifier(
    private val chat: Chat,
    private val user: User?,
    private val group: Chat,
    private val description: String): (GroupEventsListener) -> Unit {

    override fun invoke(listener: GroupEventsListener) {
        listener.onDescriptionChanged(
            group = chat,
            user = user,
            previousGroup = group,
            description = description
        )
    }
}
