/*
 * Accepts only messages whose verb is ADD, domain is chat and subject is USERS.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

object StartupUsersFilter : (EimeMessage) -> Boolean {

    override fun invoke(m: EimeMessage): Boolean {
        return m.verb == "ADD" && m.domain == "chat" && m.subject == "USERS"
    }
}
