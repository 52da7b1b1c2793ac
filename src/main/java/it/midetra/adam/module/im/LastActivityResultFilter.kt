/*
 * Accepts a message when isResultOf holds for verb LAST_ACTIVITY and domain chat, with any
 * subject.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

internal object LastActivityResultFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage) = message.isResultOf {
        it.verb == "LAST_ACTIVITY" && it.domain == "chat"
    }
}
