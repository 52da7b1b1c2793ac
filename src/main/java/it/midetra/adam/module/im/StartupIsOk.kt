/*
 * True when a message reports an OK result; it delegates to isOK.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

object StartupIsOk : (EimeMessage) -> Boolean {

    override fun invoke(c: EimeMessage): Boolean {
        return c.isOK()
    }
}
