/*
 * Base for buttons, images and texts: a mutable action, initially null.
 */
package it.midetra.module.pushcamp.domain.notification

open class BaseNotificationAction (var action: NotificationAction? = null)
