package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

/**
 * Custom filter to handle leave group requests
 *
 * @param message: an EimeMessage delivered to the component
 * @return true if message has to be handled
 */

internal object LeaveGroupFilter: (EimeMessage) -> Boolean {
    /**
     * Same shape as the remove-members filter: exact verb and domain, and arguments must be
     * present.
     */
    override fun invoke(message: EimeMessage): Boolean =
            message.verb == "LEAVE_GROUP" &&
            message.domain == "IM" && message.arguments != null
}
