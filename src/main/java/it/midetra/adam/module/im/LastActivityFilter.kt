/*
 * Message filter that accepts only messages whose verb is LAST_ACTIVITY and whose domain is chat.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

private object LastActivityFilter : Function1<EimeMessage, Boolean> {
    override fun invoke(it: EimeMessage): Boolean {
        return it.verb.equals("LAST_ACTIVITY") &&
                it.domain.equals("chat")
    }
}
