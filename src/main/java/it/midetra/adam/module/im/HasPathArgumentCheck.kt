/*
 * Predicate on the first message's arguments having path, asserted by UploadBranchConfig before
 * UploadMessageBuilder reads it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasPathArgumentCheck : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean = context.first.arguments.has("path")
}
