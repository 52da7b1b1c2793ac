/*
 * Error factory for group-info loading that ignores the workflow context and returns the same
 * error on every call.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

internal object GroupInfoFailureError : ((AdamWorkflowContext) -> EimeError?) {

    override fun invoke(context: AdamWorkflowContext): EimeError? {
        return EimeError("LOAD_GROUP_INFO_ERROR", "Erroneous response message received!")
    }
}
