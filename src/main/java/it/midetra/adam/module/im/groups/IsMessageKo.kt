/*
 * Wraps the isKO extension as a message-to-Boolean function so it can be passed as a workflow
 * result predicate.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object IsMessageKo : Function1<EimeMessage, Boolean> {
    override fun invoke(message: EimeMessage): Boolean {
        return message.isKO()
    }
}
