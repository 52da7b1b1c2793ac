/*
 * Predicate on an EimeMessage that is true exactly when its isKO extension reports failure.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object SendPushIsKoCondition : (EimeMessage) -> Boolean {
    override fun invoke(it: EimeMessage): Boolean {
        return it.isKO
    }
}
