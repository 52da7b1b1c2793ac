/*
 * Converts an incoming create-group request into a chat "create" request and stores the group data
 * in the workflow context. SubscribeGroupMembersFactory, GroupCreatedPushFactory and
 * CreateGroupSuccessPayloadFactory later read group_identifier, group_title, members and the
 * profile keys from that context, so this factory must run before them.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.groups.AdamChatMapper
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.string.generateRandomID
import it.midetra.eime.core.services.logging.AdamLogger

class CreateGroupMessageFactory(private val imComponent: ImComponent) :
    (AdamWorkflowContext) -> EimeMessage {

  override fun invoke(context: AdamWorkflowContext): EimeMessage {

    // Turns the request's TITLE and PARTICIPANTS into a "create" chat request and keeps
    // the group data in the workflow context for the following steps.
    val requestMessage = context.first
    val outputMessage = requestMessage.clone(true)
    outputMessage.apply {
      AdamLogger.i("CREATE GROUP - SEND", "Send msg to TL -> $identifier")
      edit("verb", "create")
      edit("domain", "chat")
      add("chat_type", "group")
      // This one random ID is both the group identifier in the outgoing arguments and
      // group_identifier in the context data.
      val groupId = generateRandomID()
      arguments?.add(AdamChatMapper.IDENTIFIER, groupId)

      val requestArguments = requestMessage.arguments
      val title = requestArguments.getString("TITLE")

      // Uses edit when the key already exists, since the output is a clone of the request, and
      // uses add when it doesn't.
      if (requestArguments.has(AdamChatMapper.TITLE)) {
        arguments?.edit(AdamChatMapper.TITLE, title)
      } else {
        arguments?.add(AdamChatMapper.TITLE, title)
      }
      val participants = requestArguments.getArray("PARTICIPANTS")
      val members = EimeMessageArray()
      // Each participant ID is wrapped in an object, so ["a","b"] becomes
      // [{user_id:"a"},{user_id:"b"}].
      for (i in 0 until participants.length) {
        members.add(EimeMessageObject().apply {
          add("user_id", participants.getString(i))
        })
      }
      if (requestArguments.has(AdamChatMapper.MEMBERS)) {
        arguments?.edit(AdamChatMapper.MEMBERS, members)
      } else {
        arguments?.add(AdamChatMapper.MEMBERS, members)
      }

      if (context.data.has("imageUrl")) {
        context.data.getString("imageUrl")?.let {
          arguments?.add("url", it)
        }
      }

      val profile = imComponent.userRepository.findUserProfile()
      // The creator's ID is appended to participants after members has been built, so the outgoing
      // member list leaves the creator out, but the context's members array, which is used for the
      // subscription, includes them.
      if (profile != null) {
        val userProfileId = profile.user.id
        participants.add(userProfileId)

        context.data.add("userProfileId", userProfileId)
        context.data.add("userProfileName", profile.user.name)
      }
      context.data.add("group_identifier", groupId)
      context.data.add("group_title", title)
      context.data.add("members", participants)
    }
    return outputMessage
  }
}
