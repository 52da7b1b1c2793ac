/*
 * Failure callback that always returns null, so a failed startup save produces no error.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

object StartupSaveFailureNull : (AdamWorkflowContext) -> EimeError? {

    override fun invoke(context: AdamWorkflowContext): EimeError? {
        return null
    }
}
