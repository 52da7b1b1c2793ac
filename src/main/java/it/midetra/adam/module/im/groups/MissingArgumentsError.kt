/*
 * Error producer for a missing arguments field; it ignores the context and builds a fresh error on
 * every call.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object MissingArgumentsError : (AdamWorkflowContext) -> EimeError? {

    override fun invoke(context: AdamWorkflowContext): EimeError? {
        return EimeError(code = "", desc = "No arguments field found!")
    }
}
