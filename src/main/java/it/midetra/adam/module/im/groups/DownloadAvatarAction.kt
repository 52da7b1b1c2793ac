/*
 * Requests a group avatar download when the incoming image URL differs from the stored chat image,
 * by sending a chat download_avatar message to the component's INPUT port.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

class DownloadAvatarAction(private val groupConfiguration: GroupConfiguration) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        val group = context.last.arguments.getString(AdamChatMapper.IDENTIFIER)
        val image = context.last.arguments?.getString(AdamChatMapper.IMAGE_URL)
        val chat = groupConfiguration.conversationRepository.chatFetch(group)
        if (chat.error == null) {
            // Matching URLs mean the avatar is current; a missing stored image differs from any
            // non-null URL, so it triggers a download.
            if (chat.value.image?.url != image) {
                EimeMessage(verb = "download_avatar", domain = "chat").apply {
                    this.arguments?.add("group_id", group)
                    this.arguments?.add("url", image)
                    // The user argument is added only when last_modify_user is present.
                    context.last.arguments.getString("last_modify_user", true)?.let {
                        this.arguments?.add("user", it)
                    }
                }.run {
                    groupConfiguration.component.inPort("INPUT").receiveMessage(this)
                }
            }
        }
    }
}
