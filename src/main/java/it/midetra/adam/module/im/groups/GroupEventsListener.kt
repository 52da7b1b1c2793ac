/*
 * Callback contract for group activity: one abstract handler per event kind, plus default helpers
 * that build the matching event from raw values and forward to those handlers. Implementers only
 * supply the abstract methods, and the helpers all route through them.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

interface GroupEventsListener {
    fun onCreationEvent(event: GroupEvent)
    fun onDescriptionChangeEvent(event: GroupValueEvent<String>)
    fun onDestroyEvent(event: GroupEvent)
    fun onDiscoveredEvent(event: GroupDiscoveredEvent)
    fun onError(event: EimeError)
    fun onImageChangeEvent(event: GroupValueEvent<String>)
    fun onImageRemovedEvent(event: GroupEvent)
    fun onInfoEvent(event: GroupInfoEvent)
    fun onRoleChanged(event: GroupRoleChangeEvent)
    fun onSubscriptionEvent(event: GroupSubscriptionChangeEvent)
    fun onTitleChangeEvent(event: GroupValueEvent<String>)
    fun onUnsubscriptionEvent(event: GroupSubscriptionChangeEvent)

    /** The group handlers' call for a failure about [group]; without an error it reports a generic one. */
    fun onError(group: Chat? = null, error: EimeError?) =
        onError(error ?: EimeError("GROUP_ERROR", "Group operation failed" + (group?.let { " on ${it.identifier}" } ?: "")))

    /**
     * Reports a loaded conversation as an info event with no error.
     */
    fun onConversationLoaded(group: Chat) = onInfoEvent(GroupInfoEvent(group))

    /**
     * The new title is read from the chat itself, and the old value is always null.
     */
    fun onTitleChanged(group: Chat, user: User?) = onTitleChangeEvent(GroupValueEvent(group, user, null, group.title))

    /**
     * The value falls back from path to the chat's image URL to an empty string. For example, a
     * null path and no image gives "".
     */
    fun onImageChanged(group: Chat, user: User?, path: String?) =
        onImageChangeEvent(GroupValueEvent(group, user, null, path ?: group.image?.url ?: ""))

    fun onImageRemoved(group: Chat, user: User?) = onImageRemovedEvent(GroupEvent(group, user))

    /**
     * The old value comes from the earlier chat snapshot, and the new one from the argument rather
     * than the group.
     */
    fun onDescriptionChanged(group: Chat, user: User?, previousGroup: Chat, description: String) =
        onDescriptionChangeEvent(GroupValueEvent(group, user, previousGroup.description, description))
}
