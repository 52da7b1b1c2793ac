/*
 * Tells whether the last message creates a conversation with a usable avatar: true only for a
 * CREATE_CONVERSATION head action whose body has an avatarUrl.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val HasNewConversationAvatar: (AdamWorkflowContext) -> Boolean = { context ->
    val action = (context.last as EimeMessageObject).getObject("head").hasValue(
        "action", "CREATE_CONVERSATION"
    )

    // The body is only read for conversation creation
    val hasAvatar = action && (context.last as EimeMessageObject).getObject("body").let {
        if (it.has("avatarUrl")) {
            val avatarUrl = it.getString("avatarUrl")

            // An avatarUrl that is null, empty or only spaces counts as no avatar.
            !avatarUrl.isNullOrBlank()
        } else {
            false
        }
    }

    hasAvatar
}
