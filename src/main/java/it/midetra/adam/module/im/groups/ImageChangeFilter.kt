package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

/**
 * A condition to be used in order to create the source of the workflow.
 */
internal object ImageChangeFilter : (EimeMessage) -> Boolean {
    override fun invoke(it: EimeMessage): Boolean {
        val verb = it.verb
        val domain = it.domain
        // All three must hold: verb configuration_changed, domain chat, and chat_type group. A
        // null verb or domain rejects the message.
        return verb != null && verb == "configuration_changed" &&
                domain != null && domain == "chat" && it.hasValue("chat_type", "group")
    }
}
