/*
 * Accepts only received messages in the CONVERSATION-MANAGEMENT section whose body has a thread
 * and whose head action is CREATE_CONVERSATION or DELETE_CONVERSATION.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject

/**
 * The && chain checks has("body") and has("head") before each getObject, so a message missing
 * either returns false first.
 */
internal val ConversationManagementFilter: (EimeMessage) -> Boolean = { eimeMessage ->
    eimeMessage.verb == "RECV" &&
            eimeMessage.hasValue("section", "CONVERSATION-MANAGEMENT") &&
            eimeMessage.has("body") && (eimeMessage as EimeMessageObject).getObject("body").has(
        "thread"
    ) &&
            eimeMessage.has("head") && (eimeMessage.getObject(
        "head"
    ).hasValue(
        "action",
        "CREATE_CONVERSATION"
    ) ||
            eimeMessage.getObject("head").hasValue(
                "action",
                "DELETE_CONVERSATION"
            ))
}
