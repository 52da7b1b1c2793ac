/*
 * True when the save result is OK; it delegates to isOK.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

object StartupSaveIsOk : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isOK()
    }
}
