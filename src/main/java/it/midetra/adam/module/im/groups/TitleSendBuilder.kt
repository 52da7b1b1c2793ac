/*
 * Sends the first message, rewritten by ChangeTitleEdit, to TL_OUTPUT and evaluates the reply with
 * TitleResultBuilder.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

internal class TitleSendBuilder(val configuration: GroupConfiguration) : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.send("TL_OUTPUT", ChangeTitleEdit, TitleResultBuilder(configuration))
    }
}
