/*
 * Accepts only SAVE messages in the chat domain that have arguments passing
 * hasValue("AVATAR_CHANGED", true).
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

object StartupAvatarChangedFilter : (EimeMessage) -> Boolean {

    override fun invoke(m: EimeMessage): Boolean {
        val args = m.arguments
        return m.verb == "SAVE" && m.domain == "chat"
                && args != null
                && args.hasValue("AVATAR_CHANGED", true)
    }
}
