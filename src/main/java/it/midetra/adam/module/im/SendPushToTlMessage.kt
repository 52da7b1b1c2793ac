/*
 * Builds a push request from the context's last message. It takes that message's source and
 * converts it to an EimeMessage, then clones it with its arguments. The clone gets the verb
 * SEND_PUSH and notification data computed by the component from the clone itself, and its
 * identifier is logged.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger
import unnamed.toEimeMessage

/**
 * Creates a SEND_PUSH message from the source of the last message, adding its notification data.
 *
 * @param component the IMComponent.
 */
internal class SendPushToTlMessage(
    private val component: ImComponent
) : (AdamWorkflowContext) -> EimeMessage {
    override fun invoke(ctx: AdamWorkflowContext): EimeMessage {
        // The non-null assertion throws when the last message has no source or the conversion
        // yields null.
        return ctx.last.source()?.toEimeMessage()!!.clone(cloneArguments = true).apply {
            edit("verb", "SEND_PUSH")

            // The verb is edited first, so the component already sees a SEND_PUSH message when it
            // computes notification data.
            val notificationData = component.getNotificationDataByMessage(
                message = this
            )

            // The safe call skips adding notificationData when the clone has no arguments.
            arguments?.add("notificationData", notificationData)

            AdamLogger.i(
                s = "RESULT SEND MSG XMPP - SEND PUSH MSG",
                message = "Send msg to TL PUSH -> ${this.identifier}"
            )
        }
    }
}
