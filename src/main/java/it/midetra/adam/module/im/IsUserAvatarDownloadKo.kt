/*
 * True exactly when isKO accepts the message; nothing else is checked.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal val IsUserAvatarDownloadKo = { message: EimeMessage ->
    isKO(message)
}
