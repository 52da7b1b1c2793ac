/*
 * Condition that passes when the last workflow message has an arguments field at all.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

object HasArgumentsCondition: (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.has("arguments")
    }
}
