/*
 * Matches only messages with verb SEND_MESSAGE in domain IM.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object SendMessageFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean = message.verb == "SEND_MESSAGE" && message.domain == "IM"
}
