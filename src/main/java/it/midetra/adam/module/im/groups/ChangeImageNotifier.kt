/*
 * Workflow step that takes the source of the context's last message, converts it to a message and
 * passes it to the group configuration's image-change notification.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.source
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import unnamed.toEimeMessage

internal class ChangeImageNotifier(
    private val groupConfiguration: GroupConfiguration
): (AdamWorkflowContext) -> Unit {

    override fun invoke(context: AdamWorkflowContext) {
        groupConfiguration.installImageChangeSupportNotify(groupConfiguration, context.last.source().toEimeMessage())
    }

}
