/*
 * A labelled button; its inherited action is left out of equals and hashCode.
 */
package it.midetra.module.pushcamp.domain.notification

data class NotificationButton(val label: String): BaseNotificationAction()
