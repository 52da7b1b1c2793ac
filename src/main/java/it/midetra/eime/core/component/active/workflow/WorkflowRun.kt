/*
 * Runs one workflow's steps for one start message on the owning component's thread. A step that
 * branches or waits hands the rest of its list to an onDone continuation and returns. To park, the
 * run registers a callback through awaitResult or awaitMessage, and that callback later resumes
 * the remaining steps. All continuations share the finished flag: succeed or fail sets it and
 * sends the only reply, and every loop or late callback then stops.
 */
package it.midetra.eime.core.component.active.workflow

import it.midetra.eime.core.component.EimeMessageHeader
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.workflow.Workflow.Step
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.services.logging.AdamLogger

/**
 * One execution of a [Workflow] for one message. Steps run in order; a send that awaits its
 * answer parks the run until the answer comes back on the component's thread.
 */
internal class WorkflowRun(
    private val workflow: Workflow,
    private val context: AdamWorkflowContext,
    private val component: EimeActiveComponent,
    private val resultPort: String?
) {
    /**
     * Set once by succeed or fail. It blocks a second reply and stops further steps and late
     * callbacks.
     */
    private var finished = false

    fun start() {
        // At the top level onDone does nothing, so a list that ends without success or failure
        // sends no reply.
        runSteps(Workflow.steps(workflow.body), 0) { }
    }

    private fun runSteps(steps: List<Step>, from: Int, onDone: () -> Unit) {
        var index = from
        try {
            while (index < steps.size && !finished) {
                when (val step = steps[index]) {
                    is Step.Exec -> step.action(context)
                    is Step.Assert -> if (!step.condition(context)) {
                        fail(step.error?.invoke(context) ?: EimeError("WF_ASSERT", "Assertion failed in ${workflow.name}"))
                        return
                    }
                    is Step.Choice -> if (step.condition(context)) {
                        // The rest of this list becomes the continuation, so the outer list
                        // resumes at next after the branch. The return keeps this loop from
                        // running those steps too.
                        val next = index + 1
                        runSteps(Workflow.steps(step.body), 0) { runSteps(steps, next, onDone) }
                        return
                    }
                    is Step.OnResult -> if (step.condition(context.last)) {
                        val next = index + 1
                        runSteps(Workflow.steps(step.body), 0) { runSteps(steps, next, onDone) }
                        return
                    }
                    is Step.Send -> {
                        val resultSteps = Workflow.steps(step.result)
                        var message = step.payload(context) ?: run {
                            fail(EimeError("WF_NO_PAYLOAD", "Nothing to send on ${step.port}"))
                            return
                        }
                        val port = component.outPort(step.port)
                        if (resultSteps.isEmpty()) {
                            port.sendMessage(message)
                        } else {
                            if (!message.resultRequested) {
                                // The copy is both registered and sent, so the identifier awaited
                                // is the one that goes out.
                                message = EimeMessage(message).also { it.resultRequested = true }
                            }
                            // With the port unconnected, the run fails at once instead of
                            // registering a wait.
                            if (!port.isConnected) {
                                fail(EimeError("WF_NOT_CONNECTED", "Port ${step.port} is not connected"))
                                return
                            }
                            val next = index + 1
                            // The callback is registered before the message is sent.
                            component.awaitResult(message.identifier) { result ->
                                if (!finished) {
                                    context.last = result
                                    runSteps(resultSteps, 0) { runSteps(steps, next, onDone) }
                                }
                            }
                            port.sendMessage(message)
                            return
                        }
                    }
                    is Step.Await -> {
                        val next = index + 1
                        // Every later incoming message, results included, is tested against this
                        // condition. The waiter is dropped after its first match.
                        component.awaitMessage({ step.condition(it, context) }) { message ->
                            if (!finished) {
                                context.last = message
                                runSteps(Workflow.steps(step.body), 0) { runSteps(steps, next, onDone) }
                            }
                        }
                        return
                    }
                    is Step.Success -> {
                        succeed(step.result?.invoke(context))
                        return
                    }
                    is Step.Failure -> {
                        val error = step.error?.invoke(context)
                        fail(error, step.last?.invoke(context))
                        return
                    }
                }
                index++
            }
        } catch (e: Exception) {
            // An exception from any step ends the run with WF_EXCEPTION. If the run already
            // finished, fail ignores it.
            AdamLogger.e("Workflow ${workflow.name}", e)
            fail(EimeError("WF_EXCEPTION", e.message, e))
            return
        }
        // Only a list that runs out without finishing continues into its parent list.
        if (!finished) onDone()
    }

    private fun succeed(arguments: EimeMessageObject?) {
        if (finished) return
        finished = true
        // Replies always answer context.first, the start message, never an awaited result. reply
        // sends nothing unless that message asked for a result.
        component.reply(context.first, true, null, arguments, resultPort)
    }

    private fun fail(error: EimeError?, arguments: EimeMessageObject? = null) {
        if (finished) return
        finished = true
        // A null error becomes WF_FAILURE, so a failed reply always carries a code.
        component.reply(context.first, false, error ?: EimeError("WF_FAILURE", "Workflow ${workflow.name} failed"), arguments, resultPort)
    }
}
