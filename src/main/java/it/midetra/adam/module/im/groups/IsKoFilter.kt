/*
 * Predicate that accepts a message only when isKO reports it as failed, routing it to the failure
 * branch.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

object IsKoFilter : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage) =
        message.isKO()
}
