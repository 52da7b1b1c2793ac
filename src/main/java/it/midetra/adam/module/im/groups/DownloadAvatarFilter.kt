/*
 * Accepts a message only when its verb is download_avatar and its domain is chat.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage

object DownloadAvatarFilter: (EimeMessage) -> Boolean {
    override fun invoke(incoming: EimeMessage): Boolean {
        return incoming.verb.equals("download_avatar") && incoming.domain.equals("chat")
    }
}
