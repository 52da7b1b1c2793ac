/*
 * Failure-path step of the title workflow: builds an EimeError from the last message's code, a
 * missing code becoming an empty string, and its details, passes it with that message to the
 * title-result handling, then notifies listeners through TitleFailureNotice.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.getCode
import it.midetra.eime.core.component.active.getDetails
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal class TitleFailureAction(val configuration: GroupConfiguration) : Function1<AdamWorkflowContext, Unit> {
    override fun invoke(context: AdamWorkflowContext) {
        val code: String? = context.last.getCode()
        val eimeError = EimeError(code ?: "", context.last.getDetails())
        configuration.changeTitleResultManagement(eimeError, context.last)
        configuration.notifyListeners(null, TitleFailureNotice(eimeError))
    }
}
