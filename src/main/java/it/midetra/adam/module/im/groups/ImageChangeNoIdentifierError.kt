package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Creates an [EimeError] with the appropriate code and message.
 */
internal object ImageChangeNoIdentifierError : (AdamWorkflowContext) -> EimeError? {
    /**
     * As with the missing-arguments error, the code is empty and the context is unused. Only the
     * message differs.
     */
    override fun invoke(it: AdamWorkflowContext): EimeError? = EimeError("", "No 'identifier' argument field found!")

}
