package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

/**
 * A checker to verify whether the Adam event is a KO result.
 */
internal object ImageChangeIsKo : (EimeMessage) -> Boolean {
    /**
     * Picks out KO replies to the first send for the failure branch.
     */
    override fun invoke(it: EimeMessage): Boolean = it.isKO
}
