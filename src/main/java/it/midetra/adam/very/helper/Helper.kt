/*
 * Shared static helpers that render HTML across API levels and read or write a conversation's
 * closed flag. The flag is stored as a JSON ConversationDataPayload in the conversation's data
 * string, and writes are persisted through the IM facade.
 */
package it.midetra.adam.very.helper

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.google.gson.Gson
import it.midetra.adam.module.im.ImFacade
import it.midetra.adam.module.im.domain.BasicConversation
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.very.config.AdamApp
import it.midetra.adam.very.domain.ConversationDataPayload

class Helper {

    companion object {

        @JvmStatic
        fun fromHtml(html: String): Spanned? {
            // Android N added the overload that takes flags; older versions need the
            // single-argument call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
        }

        /**
         * A conversation with no data counts as open.
         */
        fun isConversationClosed(currentChannel: BasicConversation?): Boolean = if (currentChannel?.data != null) {
            Gson().fromJson(currentChannel.data, ConversationDataPayload::class.java).isClosed
        } else false
        
        fun setConversationClosed(conversation: Conversation, closed: Boolean) {

            val gson = Gson()

            // Existing data is parsed and only its closed flag is changed; when there is no data,
            // a new payload is created.
            val payload =
                    if (conversation.data == null)
                        ConversationDataPayload(closed)
                    else
                        gson.fromJson(conversation.data, ConversationDataPayload::class.java).apply {
                            this.isClosed = closed
                        }

            val json = gson.toJson(payload)

            val imFacade = AdamApp.getFacade(ImFacade::class)
            imFacade.updateDataByConversationId(conversation.id, json)
        }
    }
    
}
