/*
 * Holds shared values for the messaging module: intent extra keys, request codes for activity
 * results and permissions, a default map centre and zoom, animation and UI delays, a download
 * subfolder name and list view-type ids.
 */
package it.midetra.adam.module.im.helper

object Constant {
    const val PINNED_CHAT_NUMBER = -1
    val INTENT_SHARED_ELEMENT_CONTAINER = "messageContent"
    const val INTENT_SHARED_ELEMENT_ENTER_TRANSITION = 300L
    const val INTENT_SHARED_ELEMENT_RETURNED_TRANSITION = 250L
    val INTENT_MESSAGE_ID = "messageId"
    val INTENT_CONVERSATION_ID = "conversationId"

    const val DEFAULT_MAP_LATITUDE = 41.962249
    const val DEFAULT_MAP_LONGITUDE = 12.518551
    const val DEFAULT_MAP_ZOOM = 17

    val INTENT_LATITUDE = "latitude"
    val INTENT_LONGITUDE = "longitude"
    val INTENT_NAME_POI = "titlePoi"
    val INTENT_NAME_ADDRESS_POI = "addressPoi"

    const val FILE_CODE = 1009

    /**
     * All request codes in this object differ from one another, so a result or permission callback
     * can tell which request it answers.
     */
    const val ACCESS_FINE_LOCATION_CODE = 1005
    const val FORWARD_CODE = 1004
    const val DELAY_START_VIDEO: Long = 400


    val DIRECTORY_DOWNLOADS_IMAGE: String = "images"
    const val LOCATION_CODE: Int = 1007
    const val PICK_VIDEO_CODE: Int = 1013
    const val CONTACT_CODE = 1008
    const val PERMISSION_INTENT_REQ_CODE_FILE = 4285
    const val PERMISSION_INTENT_REQ_CODE = 4282
    const val AUTO_HIDE_DELAY_MILLIS = 2000
    const val UI_ANIMATION_DELAY = 300

    /**
     * Header and item view types differ, so an adapter can tell the two kinds of row apart.
     */
    const val ITEM_VIEW_TYPE_HEADER = 0
    const val ITEM_VIEW_TYPE_ITEM = 1
}
