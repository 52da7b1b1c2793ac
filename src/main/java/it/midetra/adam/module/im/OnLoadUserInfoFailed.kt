/*
 * Registers ReportLoadUserInfoFailure as the failure handler of the workflow being built.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal val OnLoadUserInfoFailed: Workflow.WorkflowBuilder.() -> Unit = {
    failure(ReportLoadUserInfoFailure)
}
