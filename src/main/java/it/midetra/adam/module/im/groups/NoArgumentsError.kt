/*
 * Ignores the context and always returns a new EimeError saying the message has no arguments
 * fields.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

object NoArgumentsError: (AdamWorkflowContext) -> EimeError? {
    override fun invoke(context: AdamWorkflowContext): EimeError {
        return EimeError("", "No arguments fields found!")
    }
}
