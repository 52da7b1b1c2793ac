/*
 * Sends a listener an image change event for a group, its triggering user and the new image path.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User

class ImageChangeNotification(private val group: Chat?, private val triggerUser: User?, private val imagePath: String?) : (GroupEventsListener) -> Unit {
    override fun invoke(listener: GroupEventsListener) {
        // group and imagePath must be non-null here, or invoke throws.
        listener.onImageChangeEvent(GroupValueEvent(group!!, triggerUser, null, imagePath!!))
    }
}
