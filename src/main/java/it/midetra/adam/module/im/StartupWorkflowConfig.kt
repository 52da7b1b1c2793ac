/*
 * Top-level workflow: runs SendMessageAction and emits a state change on OUTPUT. It then branches
 * either to an upload for media subjects or to direct XMPP sending for rich subjects.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class StartupWorkflowConfig(private val component: ImComponent) : (Workflow.WorkflowBuilder) -> Unit {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        // start
        builder.exec(SendMessageAction(component))
        builder.send("OUTPUT", MessageStateChangeFactory(component), NoOpWorkflowConfigurer)
        // rules
        builder.choice(MediaSubjectPredicate, UploadBranchConfig(component))
        builder.choice(IsRichSubjectCheck, SendToXmppConfig(component))
    }
}
