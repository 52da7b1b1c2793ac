/*
 * Treats the message as a failed avatar download exactly when isKO() reports it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal val IsConversationAvatarDownloadKo: (EimeMessage) -> Boolean = {
    it.isKO()
}
