/*
 * Lists the ways a notification can alert: silently, by vibration, or with sound.
 */
package it.midetra.adam.module.im.domain

enum class NotificationLevel {
    SILENT,
    VIBRATE,
    SOUND;
}
