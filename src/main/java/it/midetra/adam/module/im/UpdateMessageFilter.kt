/*
 * Accepts UPDATE_MESSAGE messages in any domain, provided their arguments are not null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

/**
 * Update message filter
 */
internal object UpdateMessageFilter : ((EimeMessage) -> Boolean) {
    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "UPDATE_MESSAGE" && message.arguments != null
    }
}
