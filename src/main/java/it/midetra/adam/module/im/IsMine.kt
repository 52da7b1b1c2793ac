/*
 * Tests whether the workflow context data holds the value true under the IS_MINE key.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsMine : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext) = (context.data.hasValue("IS_MINE", true))
}
