/*
 * Applies a conversation-management message to local state, using the head action to choose
 * creation or deletion and the body's thread field as the conversation id in both cases. Creation
 * gathers the body's fields, folds the optional ones into an extra-data JSON string and passes
 * everything to ConversationHelper.createConversation. Deletion removes the conversation through
 * ConversationHelper, then emits a CHAT_DELETED message on the delegate's OUTPUT channel. Any
 * other action changes nothing.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.ConversationHelper
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import unnamed.toJSONString

internal class CreateOrDeleteConversation(private val component: ImComponent) :
    (AdamWorkflowContext) -> Unit {
    /**
     * Reads only context.last; each cast throws ClassCastException if it is not an
     * EimeMessageObject.
     */
    override fun invoke(context: AdamWorkflowContext) {
        val action = (context.last as EimeMessageObject).getObject("head").getString(
            "action"
        )
        val body = (context.last as EimeMessageObject).getObject("body")
        val conversationId = body.getString("thread")
        when (action) {
            "CREATE_CONVERSATION" -> {
                // The contact id comes from the message's top-level recipient field, not from the
                // body.
                val contactId = (context.last as EimeMessageObject).getString("recipient")
                val contactDescription = body.getString("contact")
                // Reads passing true are treated as optional: contactStatus and the start fields
                // are null-checked below, while welcomeMessage and avatarUrl are passed on as they
                // are.
                val contactStatus = body.getString("contactStatus", true)
                val welcomeMessage = body.getString("welcomeMessage", true)
                val conversationType = body.getString("conversationType")
                val avatarUrl = body.getString("avatarUrl", true)
                val actionMessageStart = body.getString("actionMessageStart", true)
                val textMessageStart = body.getString("textMessageStart", true)
                val startSend = body.getString("startSend", true)
                val tags = body.getArray("tags", true)
                val canChat = body.getBoolean("canChat", true)

                // Stays null when the message carries no tags
                var tagSet: HashSet<String>? = null
                tags?.let {
                    // An empty tags array also leaves tagSet null rather than an empty set.
                    if (it.length > 0) {
                        tagSet = HashSet()
                        for (i in 0 until it.length) {
                            // Duplicates collapse in the set, so tags ["a","b","a"] give {a, b};
                            // an element whose getString returns null is skipped.
                            tags?.getString(i)?.let { tag -> tagSet?.add(tag) }
                        }
                    }
                }

                val extraData = body.getObject("extraData", true)
                // Starts empty and receives only keys whose values are present, so with no
                // optional fields it serializes as an empty JSON object.
                val extraDataObject = EimeMessageObject()

                if (contactStatus != null) extraDataObject.add("contactStatus", contactStatus)
                if (actionMessageStart != null) extraDataObject.add(
                    "actionMessageStart",
                    actionMessageStart
                )
                if (textMessageStart != null) extraDataObject.add("textMessageStart", textMessageStart)
                if (startSend != null) extraDataObject.add("startSend", startSend)
                // Only institutional, category and card are copied from extraData; any other
                // extraData key is dropped.
                if (extraData != null) {
                    val institutional = extraData.getBoolean("institutional", true)
                    if (institutional != null) extraDataObject.add("institutional", institutional)

                    val category = extraData.getObject("category", true)
                    if (category != null) extraDataObject.add("category", category)

                    val card = extraData.getObject("card", true)
                    if (card != null) extraDataObject.add("card", card)

                    // The raw tags array is copied only when extraData exists; without extraData,
                    // tags still reach createConversation as tagSet but not in the extra-data
                    // JSON.
                    if (tags != null) extraDataObject.add("tags", tags)
                }

                // component must also be an ImFacade, otherwise this cast throws.
                ConversationHelper.createConversation(
                    component as ImFacade,
                    conversationId,
                    contactDescription,
                    welcomeMessage = welcomeMessage,
                    avatarUrl = avatarUrl,
                    extraData = extraDataObject.toJSONString(),
                    contactId = contactId,
                    tags = tagSet,
                    conversationType = conversationType,
                    canChat = canChat
                )
            }

            "DELETE_CONVERSATION" -> {
                // The conversation is removed before CHAT_DELETED is emitted, so the notice always
                // follows the local deletion.
                ConversationHelper.deleteConversation(component as ImFacade, conversationId)

                val conversationType = body.getString("conversationType", true)
                val delegate = component.delegate
                // CHAT_TYPE is added only when the body carries conversationType; any value other
                // than CHAT is passed unchanged.
                EimeMessage("CHAT_DELETED").apply {
                    arguments.add("CHAT_ID", conversationId)
                    // A plain chat is reported as a single chat
                    conversationType?.let { item -> arguments.add(
                        "CHAT_TYPE",
                        if(item == "CHAT") "SINGLE" else item
                    ) }
                }.also { message ->
                    delegate.emitMessage("OUTPUT", message)
                }
            }
            else -> Unit
        }
    }
}
