/*
 * Decides from a message's domain alone, testing it for null and then against one string literal,
 * both equal and unequal.
 */
package it.midetra.adam.very.config

import it.midetra.eime.core.component.EimeMessage

private object TlMessageFilter : Function1<EimeMessage, Boolean> {
    override fun invoke(message: EimeMessage): Boolean {
        return message.domain == null
                || message.domain == ""
                || message.domain != ""
    }
}
