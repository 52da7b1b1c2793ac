/*
 * Reports a failed user info load exactly when the message's isKO() is true.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal val IsLoadUserInfoKo: (EimeMessage) -> Boolean = {
    it.isKO()
}
