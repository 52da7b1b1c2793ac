/*
 * Matches SEND messages of any domain whose subject is PRESENCE or CHAT_STATE.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsPresenceOrChatState: (EimeMessage) -> Boolean {

    override fun invoke(msg: EimeMessage): Boolean =
        msg.verb == "SEND" && (msg.subject == "PRESENCE" || msg.subject == "CHAT_STATE")
}
