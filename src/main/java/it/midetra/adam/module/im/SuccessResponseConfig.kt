/*
 * Success branch after an upload: it validates the reply, stores extraArguments, and then lets the
 * component send to XMPP.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class SuccessResponseConfig(private val component: ImComponent) :
    (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.assert(LastArgumentsPresentCheck, NoSuccessArgumentsError)
        builder.assert(HasLastUrlCheck, NoSuccessUrlError)
        // This order matters, because both asserts must pass before ExtraArgumentsAction reads url
        // without checking for it.
        builder.exec(ExtraArgumentsAction)
        component.sendMessageToXMPP(builder)
    }
}
