/*
 * Matches incoming chat receipts: verb RECV, domain chat and subject MESSAGE_RECEIPT. The source
 * message is ignored.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsReceiptMessage : (EimeMessage, EimeMessage?) -> Boolean {
    override fun invoke(message: EimeMessage, source: EimeMessage?): Boolean {
        return message.verb == "RECV" && message.domain == "chat" && message.subject == "MESSAGE_RECEIPT"
    }
}
