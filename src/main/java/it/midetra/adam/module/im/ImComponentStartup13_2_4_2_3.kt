package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

/**
 * Any KO reply to the avatar download takes the failure branch.
 */
internal val ImComponentStartup13_2_4_2_3 = { message: EimeMessage ->
    isKO(message)
}
