/*
 * True only when the context data holds UNKNOWN_GROUP and user_profile_affiliation is not none,
 * and UserAffiliationChecker writes both of these entries.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object UnknownGroupPredicate : (AdamWorkflowContext) -> Boolean {

    override fun invoke(context: AdamWorkflowContext): Boolean {
        return context.data.has("UNKNOWN_GROUP") && !context.data.hasValue("user_profile_affiliation", "none")
    }
}
