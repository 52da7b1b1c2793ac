/*
 * Success-path workflow step that hands the context's last message to the configuration's
 * title-result handling with a null error.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class ChangeTitleSuccessAction(val configuration: GroupConfiguration)
        : Function1<AdamWorkflowContext, Unit> {
    override fun invoke(context: AdamWorkflowContext) {
        configuration.changeTitleResultManagement(null, context.last)
    }
}
