/*
 * Accepts chat-domain SAVE messages for which arguments.hasValue("AVATAR_CHANGED", false) holds;
 * null arguments yield false.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

/**
 * Chat avatar change filter
 */
internal object ChatAvatarChangedFilter : ((EimeMessage) -> Boolean) {
    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "SAVE" && message.domain == "chat" && message.arguments?.hasValue("AVATAR_CHANGED", false) ?: false
    }
}
