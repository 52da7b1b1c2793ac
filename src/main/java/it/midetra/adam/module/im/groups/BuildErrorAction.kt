/*
 * Workflow step that builds an error from the code and details of the context's last message,
 * passes it with that message to the title result handling, then sends it to every registered
 * listener.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.getCode
import it.midetra.eime.core.component.active.getDetails
import it.midetra.eime.core.foundations.errors.EimeError

internal class BuildErrorAction(
    private val groupConfiguration: GroupConfiguration
) : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        val error = EimeError(context.last.getCode() ?: "", context.last.getDetails())
        groupConfiguration.changeTitleResultManagement(error, context.last)

        groupConfiguration.notifyListeners { listener -> NotifyImageErrorAction(error)(listener) }
    }
}
