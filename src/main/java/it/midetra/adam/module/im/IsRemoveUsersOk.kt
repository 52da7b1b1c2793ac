/*
 * Result predicate for the removal send, true when the reply reports OK, which routes to
 * unsubscribing removed users.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object IsRemoveUsersOk : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isOK
    }
}
