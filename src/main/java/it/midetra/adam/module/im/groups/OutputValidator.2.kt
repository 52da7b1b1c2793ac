package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

/**
 * Accepts a message only when all three hold: verb exactly equal to outputVerb (case-sensitive),
 * domain "chat", and chat_type "group".
 */
class OutputValidator(val outputVerb: String) : (EimeMessage) -> Boolean {
    override fun invoke(incoming: EimeMessage): Boolean {
        return incoming.verb.equals(outputVerb) &&
                incoming.domain.equals("chat") &&
                incoming.hasValue("chat_type", "group")
    }
}
