package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Each step goes to the builder in the order of these calls. The assert checks are registered
 * before the exec that takes configuration, and the two choices come after it.
 */
internal class GroupInfoWorkflow(private val configuration: GroupConfiguration) :
    ((Workflow.WorkflowBuilder) -> Unit) {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.assert(HasArgumentsCheck, MissingArgumentsError)
        builder.assert(HasIdentifierCheck, MissingIdentifierError)
        builder.exec(UserAffiliationChecker(configuration))
        builder.choice(GroupInfoArgumentsMissing, GroupInfoFailure)
        builder.choice(GroupInfoMessageFilter, LoadMessageWorkflow(configuration))
    }
}
