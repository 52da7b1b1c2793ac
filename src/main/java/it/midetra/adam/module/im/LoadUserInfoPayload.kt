/*
 * Returns the workflow's latest message, context.last, itself rather than a copy.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val LoadUserInfoPayload = { context: AdamWorkflowContext ->
    context.last
}
