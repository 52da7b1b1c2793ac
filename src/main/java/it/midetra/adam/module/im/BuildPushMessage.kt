/*
 * Turns the SENT_MESSAGE object, which PrepareXmppMessage stores in the context data, into a push
 * request. The request is a clone with verb SEND_PUSH that carries notification data and an event
 * type.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import unnamed.toEimeMessage

internal class BuildPushMessage(private val imComponent: ImComponent) : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        val eimeMessageObject = context.data.getObject("SENT_MESSAGE")
        return eimeMessageObject.toEimeMessage()
            .clone(true)
            .apply {
                edit("VERB", "SEND_PUSH")
                // The notification data is computed from the clone after the verb edit.
                val notificationData = imComponent.getNotificationDataByMessage(this)
                arguments?.add("notificationData", notificationData)
                arguments?.add("event_type", "send_message")
            }
    }
}
