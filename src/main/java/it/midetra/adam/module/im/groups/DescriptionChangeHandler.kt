/*
 * Handles a description-change result for a group: an error, an unknown group or a missing
 * description ends it early, otherwise the group is rebuilt with the new description, stored as an
 * update, announced to listeners and saved as an info message.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger

internal class DescriptionChangeHandler(
    private val groupConfiguration: GroupConfiguration
) : (EimeMessage, EimeError?) -> Unit {

    override fun invoke(message: EimeMessage, error: EimeError?) {
        // A non-null error is reported to listeners and ends the handler.
        error?.let {
            groupConfiguration.notifyListeners(DescriptionErrorNotice(it))
            return
        }
        val source = groupConfiguration.getSource(message)
        val group = groupConfiguration.groupFromMessage(message)
        // An unknown group is only logged, and listeners are not told.
        if(group == null) {
            AdamLogger.e(groupConfiguration::class.java.canonicalName, "Group not found ${message.arguments?.getString("identifier")}")
            return
        }
        val user = groupConfiguration.triggerUserFromMessage(message)
        val description = source.arguments?.getString(AdamChatMapper.DESCRIPTION)
        // A missing description is reported as a missing-field error, and nothing is stored.
        if(description == null) {
            groupConfiguration.notifyListeners(DescriptionMissingFieldError)
            return
        }
        val updatedGroup = Chat.Builder.of(group)
            .description(description)
            .build()
        groupConfiguration.conversationRepository.chatStore(chat = updatedGroup, update = true)
        // Listeners receive both the updated chat and the original group, so they can compare the
        // old and new values.
        groupConfiguration.notifyListeners(group = group, callback = DescriptionChangedNotifier(chat = updatedGroup, user = user, group = group, description = description))
        groupConfiguration.saveInfoGroupMessage(group = group, messageObject = EimeMessageObject().apply {
            add("event_type", "description_changed")
            user?.let {
                add("user_id", user.id)
            }
            add("title", description)
        })
    }
}
