/*
 * Message predicate that is true only when the verb equals "LOGGED_IN" exactly.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsLoggedInMessageCheck : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean = (message.verb == "LOGGED_IN")
}
