/*
 * Handles a group-destroy result: an error goes to listeners as a DestroyErrorNotifier, otherwise
 * the group named by the source's identifier is fetched, deleted, announced and recorded as a
 * destroyed info message.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError

internal class DestroyMessageHandler(
    private val groupConfiguration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {

    override fun invoke(message: EimeMessage, error: EimeError?) {
        error?.let {
            groupConfiguration.notifyListeners(DestroyErrorNotifier(it))
            return
        }
        val source = groupConfiguration.getSource(message)
        val identifier = source.arguments?.getString(AdamChatMapper.IDENTIFIER)
        // Nothing happens, not even a notice, when the identifier is missing or no such chat
        // exists.
        if(identifier != null && groupConfiguration.conversationRepository.chatExists(identifier).value == true) {
            // The non-null assertion relies on the existence check just above.
            val group = groupConfiguration.conversationRepository.chatFetch(identifier).value!!
            val user = groupConfiguration.triggerUserFromMessage(message)
            groupConfiguration.conversationRepository.chatDelete(chat = group)
            groupConfiguration.notifyListeners(group = group, callback = DestroyEventNotifier(group = group, user = user))
            groupConfiguration.saveInfoGroupMessage(
                group = group,
                messageObject = EimeMessageObject().apply {
                    add("event_type", "destroyed")
                    // The user id is added only when a triggering user was found.
                    user?.let {
                        add("user_id", user.id)
                    }
                }
            )
        }
    }
}
