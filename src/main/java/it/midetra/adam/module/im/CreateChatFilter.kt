/*
 * Matches only CREATE_CHAT messages in the IM domain that carry a non-null arguments object.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object CreateChatFilter : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "CREATE_CHAT" && message.domain == "IM" && message.arguments != null
    }
}
