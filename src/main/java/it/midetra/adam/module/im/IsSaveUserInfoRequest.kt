package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

internal object IsSaveUserInfoRequest : (EimeMessage) -> Boolean {
    /**
     * Unlike the *ResultFilter objects, this tests the message itself and does not use isResultOf.
     */
    override fun invoke(message: EimeMessage) = message.verb == "SAVE" && message.domain == "chat" && message.subject == "USER_INFO"
}
