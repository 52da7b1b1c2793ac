/*
 * Message filter that passes exactly those messages whose isOK extension property is true.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

object IsOkFilter: (EimeMessage) -> Boolean {
    override fun invoke(incoming: EimeMessage): Boolean {
        return incoming.isOK
    }
}
