/*
 * Accepts only INVITE_USERS messages in the IM domain that carry a non-null arguments object; all
 * three conditions must hold.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object InviteUsersFilter : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.verb == "INVITE_USERS" && message.domain == "IM"
                && message.arguments != null
    }
}
