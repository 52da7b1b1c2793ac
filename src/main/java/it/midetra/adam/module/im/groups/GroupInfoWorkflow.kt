package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Each step goes to the builder in the order of these calls. The four assert checks are registered
 * before the exec that takes configuration, and the two choices come after it.
 */
internal class GroupInfoWorkflow(private val configuration: GroupConfiguration) :
    ((Workflow.WorkflowBuilder) -> Unit) {

    override fun invoke(builder: Workflow.WorkflowBuilder) {
        builder.assert(GroupInfoAssert1Condition, GroupInfoAssert1Error)
        builder.assert(GroupInfoAssert2Condition, GroupInfoAssert2Error)
        builder.assert(GroupInfoAssert3Condition, GroupInfoAssert3Error)
        builder.assert(GroupInfoAssert4Condition, GroupInfoAssert4Error)
        builder.exec(GroupInfoExec(configuration))
        builder.choice(GroupInfoChoice1First, GroupInfoChoice1Second)
        builder.choice(GroupInfoChoice2First, GroupInfoChoice2Second(configuration))
    }
}
