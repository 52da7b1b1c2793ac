/*
 * Lists the kinds of message content; each SerializedName equals its type string, so Gson's JSON
 * form and type agree, and a new constant needs both.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

import com.google.gson.annotations.SerializedName

enum class ContentTypes(val type: String) {
    @SerializedName("chat_text")
    CHAT_TEXT("chat_text"),
    @SerializedName("chat_image")
    CHAT_IMAGE("chat_image"),
    @SerializedName("chat_html")
    CHAT_HTML("chat_html"),
    @SerializedName("chat_video")
    CHAT_VIDEO("chat_video"),
    @SerializedName("chat_file")
    CHAT_FILE("chat_file")
}
