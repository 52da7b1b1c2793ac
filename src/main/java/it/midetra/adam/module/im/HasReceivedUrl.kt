/*
 * Workflow condition that checks whether the incoming message's arguments contain a url entry.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasReceivedUrl : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        return it.first.arguments.has("url")
    }
}
