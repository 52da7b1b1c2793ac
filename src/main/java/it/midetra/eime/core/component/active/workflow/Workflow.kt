package it.midetra.eime.core.component.active.workflow

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * A named workflow: the steps built by [body] run for every message that matches [predicate].
 */
class Workflow internal constructor(
    val name: String,
    val predicate: (EimeMessage) -> Boolean,
    internal val body: WorkflowBuilder.() -> Unit
) {

    class Definition internal constructor(
        private val predicate: (EimeMessage) -> Boolean,
        private val body: WorkflowBuilder.() -> Unit
    ) {
        fun build(name: String): Workflow = Workflow(name, predicate, body)
    }

    internal sealed class Step {
        class Exec(val action: (AdamWorkflowContext) -> Unit) : Step()
        class Assert(val condition: (AdamWorkflowContext) -> Boolean, val error: ((AdamWorkflowContext) -> EimeError?)?) : Step()
        class Choice(val condition: (AdamWorkflowContext) -> Boolean, val body: WorkflowBuilder.() -> Unit) : Step()
        class OnResult(val condition: (EimeMessage) -> Boolean, val body: WorkflowBuilder.() -> Unit) : Step()
        class Send(val port: String, val payload: (AdamWorkflowContext) -> EimeMessage?, val result: WorkflowBuilder.() -> Unit) : Step()
        class Await(val condition: (EimeMessage, AdamWorkflowContext) -> Boolean, val body: WorkflowBuilder.() -> Unit) : Step()
        class Success(val result: ((AdamWorkflowContext) -> EimeMessageObject?)?) : Step()
        class Failure(val error: ((AdamWorkflowContext) -> EimeError?)?, val last: ((AdamWorkflowContext) -> EimeMessageObject?)?) : Step()
    }

    /**
     * Collects the steps of a workflow (or of one of its branches) in the order they are added.
     */
    class WorkflowBuilder internal constructor() {

        internal val steps = mutableListOf<Step>()

        /** The builder itself, for branch bodies written with an `it` parameter. */
        val it: WorkflowBuilder
            get() = this

        /** Runs [action]. */
        fun exec(action: (AdamWorkflowContext) -> Unit) {
            steps.add(Step.Exec(action))
        }

        /** Ends the workflow with [error] (or a generic error) unless [condition] holds. */
        fun assert(condition: (AdamWorkflowContext) -> Boolean, error: ((AdamWorkflowContext) -> EimeError?)? = null) {
            steps.add(Step.Assert(condition, error))
        }

        /** Runs [body] when [condition] holds, then goes on. */
        fun choice(condition: (AdamWorkflowContext) -> Boolean, body: WorkflowBuilder.() -> Unit) {
            steps.add(Step.Choice(condition, body))
        }

        /**
         * Sends the message built by [payload] on output [port]. When [result] adds steps, the
         * workflow waits for the answer, which becomes [AdamWorkflowContext.last], and runs them.
         * A payload of null ends the workflow with an error.
         */
        fun <T : EimeMessage> send(port: String, payload: (AdamWorkflowContext) -> T?, result: WorkflowBuilder.() -> Unit = {}) {
            steps.add(Step.Send(port, payload, result))
        }

        /** Runs [action] with the workflow's latest message when that message matches [condition]. */
        @JvmName("choiceOnMessage")
        fun choice(condition: (EimeMessage) -> Boolean, action: (EimeMessage) -> Unit) {
            steps.add(Step.Choice({ condition(it.last) }, { exec { action(it.last) } }))
        }

        /** In a result branch: runs [body] when the result matches [condition]. */
        fun onResult(condition: (EimeMessage) -> Boolean, body: WorkflowBuilder.() -> Unit) {
            steps.add(Step.OnResult(condition, body))
        }

        /** Waits for an incoming message matching [condition], which becomes the last message, then runs [body]. */
        fun await(condition: (EimeMessage, AdamWorkflowContext) -> Boolean, body: WorkflowBuilder.() -> Unit) {
            steps.add(Step.Await(condition, body))
        }

        /** Ends the workflow successfully; the requester gets the arguments built by [result]. */
        fun success(result: ((AdamWorkflowContext) -> EimeMessageObject?)? = null) {
            steps.add(Step.Success(result))
        }

        /**
         * Ends the workflow with the error built by [error]; [last] runs after it and builds the
         * arguments the failed reply carries.
         */
        fun failure(error: ((AdamWorkflowContext) -> EimeError?)?, last: ((AdamWorkflowContext) -> EimeMessageObject?)?) {
            steps.add(Step.Failure(error, last))
        }

        /** Ends the workflow with the error built by [error]. */
        fun failure(error: ((AdamWorkflowContext) -> EimeError?)? = null) {
            steps.add(Step.Failure(error, null))
        }
    }

    companion object {
        @JvmStatic
        fun on(predicate: (EimeMessage) -> Boolean, body: WorkflowBuilder.() -> Unit): Definition =
            Definition(predicate, body)

        internal fun steps(body: WorkflowBuilder.() -> Unit): List<Step> =
            WorkflowBuilder().apply(body).steps
    }
}
