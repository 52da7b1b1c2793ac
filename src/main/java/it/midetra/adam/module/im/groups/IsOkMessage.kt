/*
 * Message predicate that delegates to the isOK extension, usable wherever a function value is
 * expected.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

object IsOkMessage : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean = message.isOK()
}
