/*
 * Branches the title workflow on the reply: an OK message leads into TitleSuccessBuilder, a KO
 * message into TitleFailureBuilder, both sharing this configuration.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class TitleResultBuilder(val configuration: GroupConfiguration) : Function1<Workflow.WorkflowBuilder, Unit>
{
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.onResult(IsMessageOk, TitleSuccessBuilder(configuration))
        builder.onResult(IsMessageKo, TitleFailureBuilder(configuration))
    }
}
