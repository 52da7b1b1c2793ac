/*
 * Models one pushed notification, with its campaign, optional buttons and at most one reported
 * content kind.
 */
package it.midetra.module.pushcamp.domain.notification

data class Notification(
    val notificationId: String,
    val title: String,
    val fullContent: String? = null,
    val notification: String,
    val content: String? = null,
    val contentId: String? = null,
    val receiptData: String? = null,
    val campaignData: PushCampaign,
    val buttons: List<NotificationButton>? = null,
    val textContent: NotificationText? = null,
    val imageContent: NotificationImage? = null
) {
    /**
     * Computed on every read: text content takes precedence over image content, so both set gives
     * TEXT and neither gives null.
     */
    val type: ContentType?
        get() {
            return if (textContent != null) {
                ContentType.TEXT
            } else if (imageContent != null) {
                ContentType.IMAGE
            } else {
                null
            }
        }

    enum class ContentType {
        TEXT,
        IMAGE,
    }
}
