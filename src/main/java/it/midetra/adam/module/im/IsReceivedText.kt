/*
 * Workflow condition that passes when the first message's subject is one of five fixed non-media
 * values.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

/**
 * Text-like subjects; comparison uses ==, so a null subject matches none.
 */
internal object IsReceivedText : Function1<AdamWorkflowContext, Boolean> {
    override fun invoke(it: AdamWorkflowContext): Boolean {
        // Matching is exact and case-sensitive, so a subject of "Text" or "TEXT" gives false.
        return it.first.subject=="text"
                || it.first.subject=="html"
                || it.first.subject=="dynamic"
                || it.first.subject=="contact"
                || it.first.subject=="location"
    }
}
