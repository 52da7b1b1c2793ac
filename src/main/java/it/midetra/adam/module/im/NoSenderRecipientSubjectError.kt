/*
 * Builds the error step for received messages: each call returns a new EimeError with code
 * CODE_IM_XXX, saying that sender, recipient and subject can't be null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Always returns the same error, whatever the context holds.
 */
internal object NoSenderRecipientSubjectError : Function1<AdamWorkflowContext, EimeError?> {
    override fun invoke(it: AdamWorkflowContext): EimeError? {
        return EimeError("CODE_IM_XXX", "error received message, sender - recipient - subject can't be null")
    }
}
