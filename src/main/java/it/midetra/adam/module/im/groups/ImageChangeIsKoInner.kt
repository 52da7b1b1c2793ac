package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

/**
 * A checker to verify whether the Adam event is a KO result.
 */
internal object ImageChangeIsKoInner : (EimeMessage) -> Boolean {
    /**
     * Same test as ImageChangeIsKo, used here for replies to the second send.
     */
    override fun invoke(it: EimeMessage): Boolean = it.isKO
}
