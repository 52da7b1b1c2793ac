/*
 * Builds the get-info request for the group identifier that UserAffiliationChecker stored under
 * UNKNOWN_GROUP, passing zero for both numeric arguments.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal class GetInfoMessageFactory(private val configuration: GroupConfiguration) : (AdamWorkflowContext) -> EimeMessage {

    override fun invoke(context: AdamWorkflowContext): EimeMessage {
        return configuration.createGetInfoMessage(context.data.getString("UNKNOWN_GROUP"), 0, 0)
    }
}
