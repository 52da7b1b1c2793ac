/*
 * Error factory used by UploadBranchConfig when the first message has no arguments; it ignores the
 * context and returns a fixed code and text.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object UploadNoArgumentError : (AdamWorkflowContext) -> EimeError? {
    override fun invoke(context: AdamWorkflowContext): EimeError? =
        EimeError("CODE_IM_XXX", "no argument in upload message")
}
