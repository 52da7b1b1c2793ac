/*
 * Error supplier that ignores the context and returns a new EimeError with code CODE_IM_XXX,
 * reporting a download message with no url.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object NoReceivedUrlError : Function1<AdamWorkflowContext, EimeError?> {
    override fun invoke(it: AdamWorkflowContext): EimeError? {
        return EimeError("CODE_IM_XXX", "no url type in download message")
    }
}
