/*
 * Accepts a message when isResultOf holds for the predicate checking verb GET, domain chat and
 * subject USERS.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

internal object GetUsersResultFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage) = message.isResultOf {
        it.verb == "GET" && it.domain == "chat" && it.subject == "USERS"
    }
}
