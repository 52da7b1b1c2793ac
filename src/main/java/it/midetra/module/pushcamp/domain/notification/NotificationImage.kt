/*
 * An image by URL; its inherited action is left out of equals and hashCode.
 */
package it.midetra.module.pushcamp.domain.notification

data class NotificationImage(val url: String): BaseNotificationAction()
