/*
 * Result predicate that delegates to isOK; ResultConfig routes matching replies to
 * SuccessResponseConfig.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object IsOkMessageCheck : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean = (message.isOK())
}
