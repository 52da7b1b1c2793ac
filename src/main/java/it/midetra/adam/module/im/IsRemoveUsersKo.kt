/*
 * Result predicate for the removal send, true when the reply reports KO, which routes to the
 * failure branch.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object IsRemoveUsersKo : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {

        return message.isKO
    }
}
