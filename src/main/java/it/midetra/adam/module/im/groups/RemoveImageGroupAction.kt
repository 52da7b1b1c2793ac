/*
 * Workflow step that clears a group's image when the last message marks its image URL as removed.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class RemoveImageGroupAction(private val groupConfiguration: GroupConfiguration) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        if (context.last.arguments.hasValue(AdamChatMapper.IMAGE_URL, "removed")) {
            val groupID = context.last.arguments.getString(AdamChatMapper.IDENTIFIER)
            val lastModifyUser = context.last.arguments.getString("last_modify_user", true)
            // The user lookup runs only when last_modify_user is present; otherwise user stays
            // null.
            val user = lastModifyUser?.let {
                groupConfiguration.userRepository.findUserById(lastModifyUser)
            }
            val chat = groupConfiguration.conversationRepository.chatFetch(groupID)
            // The image is removed only if the fetch succeeded and the stored image is not already
            // removed, so a repeated removal does nothing.
            if (chat.error == null && chat.value.image?.url != "removed") {
                groupConfiguration.removeImageGroupOnDbAndNotify(chat.value, user)
            }
        }
    }
}
