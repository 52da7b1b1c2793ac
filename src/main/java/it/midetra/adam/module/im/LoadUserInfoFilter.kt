/*
 * Matches only messages with verb LOAD, domain chat and subject USER_INFO.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

private val LoadUserInfoFilter = { message: EimeMessage ->
    message.verb == "LOAD" && message.domain == "chat" && message.subject == "USER_INFO"
}
