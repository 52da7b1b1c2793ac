/*
 * Workflow step that ends the flow in success. It logs the first message's identifier and returns
 * null as the success value.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder
import it.midetra.eime.core.services.logging.AdamLogger

internal object SendPushIsOkStep : (WorkflowBuilder) -> Unit {

    override fun invoke(w: WorkflowBuilder) {
        w.success {
            AdamLogger.i("RESULT SEND MSG SUCCESS", "Send msg to IM -> ${it.first.identifier}")
            return@success null
        }
    }
}
