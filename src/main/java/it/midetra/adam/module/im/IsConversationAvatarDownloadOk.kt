/*
 * Treats the message as a successful avatar download exactly when isOK() reports it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal val IsConversationAvatarDownloadOk: (EimeMessage) -> Boolean = {
    it.isOK()
}
