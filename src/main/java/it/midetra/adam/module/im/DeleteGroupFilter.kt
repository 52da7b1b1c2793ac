/*
 * Accepts DELETE_GROUP messages in the IM domain, but only when their arguments are not null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

/**
 * Delete group filter
 */
internal object DeleteGroupFilter : ((EimeMessage) -> Boolean) {
    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "DELETE_GROUP" && message.domain == "IM" && message.arguments != null
    }
}
