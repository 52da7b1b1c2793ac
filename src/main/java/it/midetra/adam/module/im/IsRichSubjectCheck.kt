/*
 * Predicate on the first message's subject; StartupWorkflowConfig uses it to send these subjects
 * to XMPP with no upload step.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object IsRichSubjectCheck : (AdamWorkflowContext) -> Boolean {
    override fun invoke(context: AdamWorkflowContext): Boolean {
        val subject = context.first.subject
        // This is an exact, case-sensitive match against five values, so any other subject returns
        // false.
        return (subject == "text" ||
                subject == "html" ||
                subject == "dynamic" ||
                subject == "contact" ||
                subject == "location")
    }

}
