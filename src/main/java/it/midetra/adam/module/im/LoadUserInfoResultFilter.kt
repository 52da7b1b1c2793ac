/*
 * Accepts a message when isResultOf holds for the predicate checking verb LOAD, domain chat and
 * subject USER_INFO.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

internal object LoadUserInfoResultFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage) = message.isResultOf {
        it.verb == "LOAD" && it.domain == "chat" && it.subject == "USER_INFO"
    }
}
