/*
 * Pairs a target URL with a kind of action, which can be parsed from its wire string.
 */
package it.midetra.module.pushcamp.domain.notification

data class NotificationAction constructor(
    val targetUrl: String,
    val actionType: ActionType
) {
    enum class ActionType(val actionType: String) {
        OPEN_APP("open_app"),
        GET_REQUEST("get_request"),
        POST_REQUEST("post_request");
        companion object {
            private val map = ActionType.values().associateBy(ActionType::actionType)
            /**
             * Throws NullPointerException for any string other than the three keys.
             */
            fun fromString(type: String) = map[type]!!
        }
    }
}
