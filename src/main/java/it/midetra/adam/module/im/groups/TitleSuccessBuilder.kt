/*
 * Defines the success branch of the title workflow: run ChangeTitleSuccessAction first, then mark
 * the workflow as successful.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class TitleSuccessBuilder(val configuration: GroupConfiguration) : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.exec(ChangeTitleSuccessAction(configuration))
        builder.success()
    }
}
