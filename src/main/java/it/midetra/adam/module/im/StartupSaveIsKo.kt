/*
 * True when the save result is KO; it delegates to isKO.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

object StartupSaveIsKo : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isKO()
    }
}
