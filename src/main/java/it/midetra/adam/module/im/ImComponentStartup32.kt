package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow.WorkflowBuilder

/**
 * Each choice pairs a predicate with the steps run when it matches.
 */
internal class ImComponentStartup32(private val component: ImComponent) : (WorkflowBuilder) -> Unit {

    override fun invoke(builder: WorkflowBuilder) {
        builder.choice(ImComponentStartup32Part1, ImComponentStartup32Part2(component))
        builder.choice(ImComponentStartup32Part3) {

            assert(ImComponentStartup32Part4Part1)

            choice(ImComponentStartup32Part4Part2, ImComponentStartup32Part4Part3(component))

            // The group-creation request is sent only when the arguments carry no IMAGE_PATH.
            choice({ context -> !context.first.arguments.has("IMAGE_PATH") }) {

                this@ImComponentStartup32.component.sendCreateGroup(this)
            }
        }
    }
}
