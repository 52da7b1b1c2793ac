/*
 * Error factory used by UploadBranchConfig when the first message's arguments lack path; it
 * ignores the context and returns a fixed error.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object UploadNoPathError : (AdamWorkflowContext) -> EimeError? {
    override fun invoke(context: AdamWorkflowContext): EimeError? =
        EimeError("CODE_IM_XXX", "no path in upload message")
}
