/*
 * Result predicate delegating to isKO; SendUploadResultHandlers uses it to route failed uploads to
 * UploadFailureWorkflow.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object IsKo: (EimeMessage) -> Boolean {

    override fun invoke(msg: EimeMessage): Boolean {
        return msg.isKO()
    }
}
