/*
 * Predicate on an EimeMessage that returns the message's isOK extension value unchanged.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object SendPushIsOkCondition : (EimeMessage) -> Boolean {
    override fun invoke(it: EimeMessage): Boolean {
        return it.isOK
    }
}
