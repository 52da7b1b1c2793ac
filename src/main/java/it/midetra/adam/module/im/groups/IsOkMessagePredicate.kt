/*
 * Tests whether a message is OK, using the same check as IsOkPredicate.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object IsOkMessagePredicate : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean {
        return message.isOK()
    }
}
