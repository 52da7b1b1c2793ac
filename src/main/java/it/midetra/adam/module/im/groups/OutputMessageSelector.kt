/*
 * Chooses the message sent on the TL_OUTPUT step: the most recent message in the workflow context,
 * passed on as is.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object OutputMessageSelector: (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        return context.last
    }
}
