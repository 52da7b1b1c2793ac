/*
 * Tells a listener which group names were discovered, wrapped in a GroupDiscoveredEvent.
 */
package it.midetra.adam.module.im.groups

class GroupsDiscoveredNotification(private val names: List<String>) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        listener.onDiscoveredEvent(GroupDiscoveredEvent(names))
    }
}
