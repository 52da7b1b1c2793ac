/*
 * Accepts a message only when its verb equals the configured verb, its domain is chat and its
 * chat_type is group.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

internal class GroupInputValidator(
    private val inputVerb: String
) : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean =
        message.verb == inputVerb &&
        message.domain == "chat" &&
        message.hasValue("chat_type", "group")

}
