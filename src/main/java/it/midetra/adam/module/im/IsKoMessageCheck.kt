/*
 * Result predicate that delegates to isKO; ResultConfig routes matching replies to FailureConfig.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object IsKoMessageCheck : (EimeMessage) -> Boolean {
    override fun invoke(message: EimeMessage): Boolean = (message.isKO())
}
