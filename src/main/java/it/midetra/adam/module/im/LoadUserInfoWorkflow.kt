package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Sends on TL_OUTPUT; LoadUserInfoResultBuilder then routes each outcome by predicate.
 */
internal val LoadUserInfoWorkflow: Workflow.WorkflowBuilder.() -> Unit = {
    send("TL_OUTPUT", LoadUserInfoPayload, LoadUserInfoResultBuilder)
}
