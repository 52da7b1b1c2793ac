/*
 * Accepts a workflow context only when its last message has an arguments object holding
 * configuration, members and title; the short-circuit checks reject it at the first missing key.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object GroupInfoMessageFilter : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.last.has("arguments")
                && context.last.arguments.has("configuration")
                && context.last.arguments.has("members") &&
                context.last.arguments.has("title")
    }
}
