/*
 * Message filter that accepts RECV messages in the chat domain, except those whose subject is
 * PRESENCE, MESSAGE_RECEIPT or CHAT_STATE.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object MessageReceivedFilter : Function1<EimeMessage, Boolean> {
    override fun invoke(it: EimeMessage): Boolean {
        return it.verb.equals("RECV") && it.domain.equals("chat") &&
                !it.subject.equals("PRESENCE") && !it.subject.equals("MESSAGE_RECEIPT") &&
                !it.subject.equals("CHAT_STATE")
    }
}
