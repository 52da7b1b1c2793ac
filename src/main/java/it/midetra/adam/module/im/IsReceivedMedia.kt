/*
 * Workflow condition that is true when the incoming subject equals image, video or file exactly;
 * the comparison is case-sensitive.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsReceivedMedia : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        return it.first.subject=="image"
                || it.first.subject=="video"
                || it.first.subject=="file"
    }
}
