/*
 * Accepts any message with verb RECV and domain chat, whatever its subject.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object ChatReceiveFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage) = message.verb == "RECV" && message.domain == "chat"
}
