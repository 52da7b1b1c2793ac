/*
 * Workflow fragment that ends the flow as a failure built by ConversationExistsError.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

internal val ConversationExistsFailure: WorkflowBuilder.() -> Unit = {
    failure(ConversationExistsError)
}
