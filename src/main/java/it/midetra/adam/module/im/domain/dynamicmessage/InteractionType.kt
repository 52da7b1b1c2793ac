/*
 * Lists the interactions a dynamic message can offer; each constant carries one lowercase string,
 * which Gson reads through @SerializedName and fromString resolves through the same constructor
 * value.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class InteractionType(val type: String) {
    @SerializedName("send_message")
    SEND_MESSAGE("send_message"),

    @SerializedName("insert_text")
    INSERT_TEXT("insert_text"),

    @SerializedName("take_audio")
    TAKE_AUDIO("take_audio"),

    @SerializedName("take_image")
    TAKE_IMAGE("take_image"),

    @SerializedName("take_video")
    TAKE_VIDEO("take_video"),

    @SerializedName("take_document")
    TAKE_DOCUMENT("take_document"),

    @SerializedName("start_call")
    START_CALL("start_call"),

    @SerializedName("open_url")
    OPEN_URL("open_url"),

    @SerializedName("input_date")
    INPUT_DATE("input_date"),

    @SerializedName("start_chat")
    START_CHAT("start_chat");

    companion object {
        private val map: Map<String, InteractionType> = values().associateBy(InteractionType::type)
        /**
         * Lookup is exact and case-sensitive; for an unknown string the map returns null, and the
         * cast then throws rather than returning null.
         */
        fun fromString(type: String): InteractionType = map[type] as InteractionType
    }
}
