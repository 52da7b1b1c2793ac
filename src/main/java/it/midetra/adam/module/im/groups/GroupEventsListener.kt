package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Failures with no event object arrive at onError. Title, description and image changes share
 * GroupValueEvent<String>, and image removal uses a plain GroupEvent.
 */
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
}
