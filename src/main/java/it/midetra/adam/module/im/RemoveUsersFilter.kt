package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

/**
 * Custom filter to handle remove-members requests
 *
 * @param message: an EimeMessage delivered to the component
 * @return true if message has to be handled
 */

internal object RemoveUsersFilter : (EimeMessage) -> Boolean {
    /**
     * Verb and domain must match exactly, case included; a message without arguments is never
     * handled.
     */
    override fun invoke(message: EimeMessage): Boolean =
            message.verb == "REMOVE_USERS" &&
            message.domain == "IM" &&
            message.arguments != null
}
