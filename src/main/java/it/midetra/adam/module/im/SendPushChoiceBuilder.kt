/*
 * Builds a workflow with two choice branches: the buddy condition leads to the OK step, and the
 * not-buddy condition leads to a send builder tied to the component.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

class SendPushChoiceBuilder(val component: ImComponent) : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.choice(
                SendPushIsBuddyCondition,
                SendPushIsOkStep
        )

        builder.choice(
                SendPushNotBuddyCondition,
                SendPushSendBuilder(component)
        )
    }
}
