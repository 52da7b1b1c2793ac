/*
 * Copies the last message's url argument into the context data as imageUrl; the ?. call yields
 * null when that message has no arguments.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val CopyImageUrl: AdamWorkflowContext.() -> Unit = {
    data.add("imageUrl", last.arguments?.getString("url"))
}
