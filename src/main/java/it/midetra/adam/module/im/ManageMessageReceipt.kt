/*
 * Workflow builder function that passes the builder to messageReceiptManagement, called inside
 * with(component) so it resolves in ImComponent's scope.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal class ManageMessageReceipt constructor(private val component: ImComponent) : Function1<Workflow.WorkflowBuilder, Unit> {
    override fun invoke(builder: Workflow.WorkflowBuilder) {
        with(component) {
            messageReceiptManagement(builder)
        }
    }
}
