/*
 * Result predicate delegating to isOK; SendUploadResultHandlers uses it to route successful
 * uploads to SendUploadResult.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object IsOk: (EimeMessage) -> Boolean {

    override fun invoke(msg: EimeMessage): Boolean {
        return msg.isOK()
    }
}
