/*
 * Error producer for a missing image argument, returning a new error on each call without reading
 * the context.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object MissingImageError : (AdamWorkflowContext) -> EimeError? {

    override fun invoke(context: AdamWorkflowContext): EimeError? {
        return EimeError(code = "", desc = "No 'image' argument field found!")
    }
}
