/*
 * True exactly when isOK accepts the message; nothing else is checked.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal val IsUserAvatarDownloadOk = { message: EimeMessage ->
    isOK(message)
}
