/*
 * Accepts a message only when its verb equals the configured output verb, its domain is chat and
 * its chat_type is group.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

internal class OutputValidator(private val outputVerb: String): (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == outputVerb &&
                message.domain == "chat" &&
                message.hasValue("chat_type", "group")
    }
}
