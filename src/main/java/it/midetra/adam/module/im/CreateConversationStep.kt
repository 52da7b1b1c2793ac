/*
 * Turns the first message's arguments into a Conversation and has the component create it for the
 * contact address. It then records the conversation id and contact address in the context data for
 * the success reply. Arguments read with the extra true flag are handled as possibly null, either
 * typed as nullable or given an elvis default; CONTACT_ADDRESS, TYPE and TITLE are read without
 * it.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.domain.ACL
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import unnamed.toJSONString
import java.util.Calendar

internal class CreateConversationStep(private val component: ImComponent) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        with(context) {
            val args = first.arguments
            val contactAddress = args.getString("CONTACT_ADDRESS")
            val type = args.getString("TYPE")
                .let {
                    // SINGLE maps to CHAT; any other text must match a ConversationType constant
                    // name exactly, otherwise valueOf throws IllegalArgumentException.
                    when (it) {
                        "SINGLE" -> ConversationType.CHAT
                        else -> ConversationType.valueOf(it)
                    }
                }
            val title: String = args.getString("TITLE")
            val description: String? = args.getString("DESCRIPTION", true)
            val imagePath: String? = args.getString("IMAGE_PATH", true)
            // Without IS_READONLY, only CHANNEL conversations default to read-only; every other
            // type stays writable.
            val readOnly = args.getBoolean("IS_READONLY", true)
                ?: (type == ConversationType.CHANNEL)
            // A missing IS_DELETABLE, IS_ARCHIVABLE or IS_PINNABLE each defaults to true.
            val deletable = args.getBoolean("IS_DELETABLE", true)
                ?: true
            val archivable = args.getBoolean("IS_ARCHIVABLE", true)
                ?: true
            val pinnable = args.getBoolean("IS_PINNABLE", true)
                ?: true
            val notificationLevel: String? = args.getString("NOTIFICATION_LEVEL", true)
            val extraData = args.getObject("EXTRA_DATA", true)
            // The second ACL value is the inverse of readOnly, so IS_READONLY=true puts false
            // there; the first value is fixed at 0.
            val acl = ACL(
                0L,
                !readOnly,
                deletable,
                archivable,
                pinnable
            )
            // a THREAD argument is used as thread id instead of the contact address
            val threadId = if (args.has("THREAD")) {
                // Whichever branch is taken, this threadId is also what gets stored as
                // CONVERSATION_ID below.
                args.getString("THREAD")
            } else {
                contactAddress
            }
            // The creation time is the current epoch milliseconds, the status is always ACTIVE,
            // and EXTRA_DATA becomes a JSON string or stays null.
            val conversation = Conversation(
                threadId,
                "",
                null,
                null,
                acl,
                Calendar.getInstance().time.time,
                title,
                description,
                AdamImage(null, imagePath),
                false,
                false,
                notificationLevel,
                0,
                type,
                extraData
                    ?.toJSONString(),
                ConversationStatus.ACTIVE
            )

            // The component gets the contact address even when THREAD replaced it as the
            // conversation's id.
            this@CreateConversationStep.component.createConversationByUserId(contactAddress, conversation)

            // ConversationCreatedResult reads these two keys, so any rename must be made in both
            // places.
            data.add("CONVERSATION_ID", threadId)
            data.add("CONTACT_ADDRESS", contactAddress)
        }
    }
}
