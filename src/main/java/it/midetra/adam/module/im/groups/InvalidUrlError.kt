/*
 * Ignores the context and always returns a new EimeError saying the url argument is missing or
 * invalid.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

object InvalidUrlError: (AdamWorkflowContext) -> EimeError? {
    override fun invoke(context: AdamWorkflowContext): EimeError {
        return EimeError("", "No or invalid 'url' argument found!")
    }
}
