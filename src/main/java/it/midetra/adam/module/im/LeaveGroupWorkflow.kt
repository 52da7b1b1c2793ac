/*
 * Adds a leave-group branch to a workflow: a request built by LeaveGroupMessageFactory goes out on
 * TL_OUTPUT, and the reply picks the path. On an OK reply, the stored chat is marked as no longer
 * chattable but deletable, an UNSUBSCRIBE_GROUP_MEMBERS notice is sent, and the success result
 * pairs the message id with the chat id. On a KO reply, the reply is logged to the monitor and the
 * workflow fails with IM_ERR_012.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.groups.Chat
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

/**
 * Leave a Group workflow implementation
 *
 * @param component which is currently subscribing this workflow
 */
internal class LeaveGroupWorkflow(private val component: ImComponent) : ((Workflow.WorkflowBuilder) -> Unit) {
    /**
     * Only messages passing IsGroupLeave enter. The leave request is sent first, and local
     * state changes only after an OK reply.
     */
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.choice(IsGroupLeave) {
            it.send("TL_OUTPUT", LeaveGroupMessageFactory(component)) { val first = this
                first.onResult({ m -> m.isOK }) { val next = this
                    next.exec { context ->
                        component.apply {
                            val groupId = context.first.arguments.getString("GROUP_IDENTIFIER")
                            // Both a missing conversation and a fetch error end the step with the
                            // same IM_ERR_007 exception.
                            if (!conversationExists(groupId)) {
                                throw Exception("IM_ERR_007, Chat not found!")
                            }
                            val result = conversationRepository.chatFetch(groupId)
                            result.error?.let {
                                throw Exception("IM_ERR_007, Chat not found!")
                            }

                            // The fetched chat is copied into a builder, so only the two flags are
                            // set before it is stored back with chatStore and true as its second
                            // argument.
                            val chatBuilder = Chat.Builder.of(result.value)
                            chatBuilder.canChat(false)
                            chatBuilder.isDeletable(true)

                            conversationRepository.chatStore(chatBuilder.build(), true)
                        }
                    }

                    // The chat id and members are read from context data under group_identifier
                    // and members, not from the message arguments.
                    next.send("TL_OUTPUT", { context ->
                        val param = EimeMessage("UNSUBSCRIBE_GROUP_MEMBERS", domain = "chat")
                        // No result is requested for this notice, and the empty handler passed
                        // after the factory does nothing with any reply.
                        param.resultRequested = false

                        param.arguments?.let {
                            it.add("CHAT_ID", context.data.getString("group_identifier"))
                            it.add("members", context.data.getArray("members"))
                        }

                        param
                    }, { })

                    next.success { success ->
                        val groupId = success.data.getString("group_identifier")

                        val msg = EimeMessageObject()
                        msg.add("MESSAGE_ID", success.first.identifier)
                        msg.add("CHAT_ID", groupId)

                        msg
                    }
                }

                first.onResult({ m -> m.isKO }) { val error = this
                    error.failure {

                        // The last message is turned into JSON with a trailing dollar sign, and
                        // that text is Base64 encoded before it goes to AdamMonitor.error.
                        AdamMonitor.error(
                                AdamAlertException(),
                                ((it.last as EimeMessageObject).toJSONString() + "$").encodeBase64ToString()
                        )

                        EimeError("IM_ERR_012", "Unable to leave group")
                    }
                }
            }
        }

    }

}
