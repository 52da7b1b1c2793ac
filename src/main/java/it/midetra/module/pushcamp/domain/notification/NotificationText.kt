/*
 * Long and short text forms; equals ignores the inherited action.
 */
package it.midetra.module.pushcamp.domain.notification

data class NotificationText(
    val longText: String,
    val shortText: String
): BaseNotificationAction()
