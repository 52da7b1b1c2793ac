package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Creates an [EimeError] with the appropriate code and message.
 */
internal object ImageChangeNoArgumentsError : (AdamWorkflowContext) -> EimeError? {
    /**
     * The error code is empty and the context is ignored. Only the message identifies this check.
     */
    override fun invoke(it: AdamWorkflowContext): EimeError? = EimeError("", "No arguments field found!")

}
