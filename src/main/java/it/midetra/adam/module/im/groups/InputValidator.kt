/*
 * Accepts a message only when its verb equals the configured inputVerb, its domain is chat and
 * chat_type is group.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

class InputValidator(val inputVerb: String) : (EimeMessage) -> Boolean {
    override fun invoke(incoming: EimeMessage): Boolean {
        return incoming.verb.equals(inputVerb) &&
                incoming.domain.equals("chat") &&
                incoming.hasValue("chat_type", "group")
    }
}
