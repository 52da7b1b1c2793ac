/*
 * Workflow condition that passes only when the incoming message has a non-null sender, recipient
 * and subject, the fields BuildMessageReceived reads.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasSenderRecipientSubject : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        return it.first.sender != null && it.first.recipient != null && it.first.subject!=null
    }
}
