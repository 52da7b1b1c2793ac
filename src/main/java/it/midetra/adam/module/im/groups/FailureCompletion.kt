/*
 * Turns the last workflow message into an EimeError and reports it in two ways: to the optional
 * completion callback together with that message, and to the group listeners through
 * ErrorNotification.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.getCode
import it.midetra.eime.core.component.active.getDetails
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal class FailureCompletion(private val onCompleted: ((EimeMessage, EimeError?) -> Unit)?,
                      private val configuration: GroupConfiguration
) : (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        // A missing code becomes an empty string, while the details are passed on as returned.
        val e = EimeError(context.last.getCode() ?: "", context.last.getDetails())
        onCompleted?.invoke(context.last, e)
        configuration.notifyListeners(ErrorNotification(e))
    }

}
