/*
 * Predicate that accepts a message only when isOK reports it as successful.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object UploadOkCheck : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isOK()
    }
}
