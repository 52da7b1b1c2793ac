/*
 * Matches chat-domain SEND messages whose subject is none of text, html, contact, location,
 * dynamic, PRESENCE or CHAT_STATE, e.g. image or file.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsChatNotContent: (EimeMessage) -> Boolean {

    override fun invoke(msg: EimeMessage) =
        msg.verb == "SEND" && msg.domain == "chat" && (msg.subject != "text" && msg.subject != "html" && msg.subject != "contact" && msg.subject != "location" && msg.subject != "dynamic" && msg.subject != "PRESENCE" && msg.subject != "CHAT_STATE")
}
