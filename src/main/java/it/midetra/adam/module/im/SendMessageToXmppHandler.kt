/*
 * Defines how a send result is handled, as two outcome branches registered on the workflow
 * builder. On an accepted result, the message is marked sent and a conversation-dependent push
 * choice runs. A sent status then goes to OUTPUT, and the flow waits for a receipt. For a source
 * receipt, it marks delivery, emits delivered and conversation-status messages, and succeeds. On a
 * qualifying KO result, it stores ERROR, emits an ERROR state change and fails with a monitoring
 * alert.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.data.repository.MessageRepository
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.helper.InternalErrors
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.getCode
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal class SendMessageToXmppHandler(
    private val component: ImComponent
) : (WorkflowBuilder) -> Unit {
    override fun invoke(w: WorkflowBuilder) {
        w.onResult(IsSendResultAccepted(component)) {
            exec(SetMessageStatusSend)
            choice(IsGroupOrChatConversation, SendPushChoiceBuilder(component))
            send<EimeMessage>("OUTPUT", BuildSentStatusMessage(component), EmptyWorkflow)
            // The receipt test receives the awaited message and always passes null as its second
            // argument, ignoring the lambda's second parameter.
            await({ message, _ -> IsReceiptMessage(message, null) }) {
                choice(IsSourceReceipt) {
                    exec(LogReceiptAndMarkDelivered)
                    send<EimeMessage>("OUTPUT", BuildDeliveredStatusMessage(component), EmptyDeliveredWorkflow)
                    component.sendConversationStatusChanged(this)
                    success()
                }
            }
        }
        // On a failed send the message is marked as errored and a status change is sent.
        w.onResult({ it.isKO && (it.code != InternalErrors.ERR_0010_CODE || component.managePushErrors) }) {
            exec {
                val context = EimeRuntime.getAndroidContext()
                val messageId = it.first.identifier
                val message = MessageRepository(context).getMessage(messageId)
                // A message already DELIVERED keeps that status, so a failure result cannot
                // override a confirmed delivery. A null lookup still leads to changing the status
                // to ERROR.
                if (message?.status != MessageStatus.DELIVERED) {
                    MessageRepository(context).changeMessageStatus(messageId, MessageStatus.ERROR)
                }
            }
            send<EimeMessage>("OUTPUT", {
                val request = it.first
                component.createEimeMessage(
                    "MESSAGE_STATE_CHANGE",
                    "OK",
                    request.sender,
                    request.recipient,
                    request.identifier
                ).apply {
                    arguments.add("STATUS", "ERROR")
                }
            }, {})
            failure {
                // The alert payload is the last message as JSON with a trailing dollar sign,
                // Base64 encoded; the block returns null.
                AdamMonitor.error(AdamAlertException(), "${it.last.toJSONString()}\$".encodeBase64ToString())
                null
            }
        }
    }
}
