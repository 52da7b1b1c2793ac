/*
 * Defines the failure branch of the title workflow: run TitleFailureAction first, then mark the
 * workflow as failed.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class TitleFailureBuilder(val configuration: GroupConfiguration) : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(TitleFailureAction(configuration))
        builder.failure()
    }
}
