package it.midetra.eime.core.component.active

import it.midetra.eime.core.component.EimeMessageHeader
import it.midetra.eime.core.component.EimeComponent
import it.midetra.eime.core.component.EimeInPort
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.EimeOutPort
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.component.active.workflow.WorkflowRun
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.execution.EimeFutureHandler
import it.midetra.eime.core.foundations.execution.EimeHandlerContext
import it.midetra.eime.core.services.logging.AdamLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A component that reacts to the messages on its input ports with installed handlers and
 * workflows. All processing of one component runs on its own single thread, in arrival order.
 */
open class EimeActiveComponent : EimeComponent {

    private val inPorts = LinkedHashMap<String, EimeInPort>()
    private val outPorts = LinkedHashMap<String, EimeOutPort>()
    private val handlers = mutableListOf<EimeFutureHandler>()
    private val workflows = mutableListOf<Pair<Workflow, String?>>()
    private val pendingResults = HashMap<String, (EimeMessage) -> Unit>()
    private val waiters = mutableListOf<Pair<(EimeMessage) -> Boolean, (EimeMessage) -> Unit>>()

    @Volatile
    private var executor: ExecutorService = newExecutor()

    @Volatile
    var started: Boolean = false
        private set

    /** Lets workflow code emit messages on this component's output ports. */
    val delegate: Delegate = Delegate()

    inner class Delegate {
        fun emitMessage(port: String, message: EimeMessage) {
            outPort(port).sendMessage(message)
        }
    }

    private fun newExecutor(): ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, javaClass.simpleName).apply { isDaemon = true }
    }

    override fun inPort(name: String): EimeInPort = synchronized(inPorts) {
        inPorts.getOrPut(name) { EimeInPort(name) { message -> post { process(message) } } }
    }

    override fun outPort(name: String): EimeOutPort = synchronized(outPorts) {
        outPorts.getOrPut(name) { EimeOutPort(name) { result -> post { receiveResult(result) } } }
    }

    override fun inPorts(): Collection<EimeInPort> = synchronized(inPorts) { inPorts.values.toList() }

    /** Connects [outPortName] of this component to [inPortName] of [target]. */
    fun connect(outPortName: String, target: EimeComponent, inPortName: String) {
        outPort(outPortName).connect(target.inPort(inPortName))
    }

    fun installHandler(handler: EimeFutureHandler) {
        handler.component = this
        synchronized(handlers) { handlers.add(handler) }
    }

    /** Installs [workflow]; results of requests that came from outside any component go to [resultPort]. */
    @JvmOverloads
    fun installWorkflow(workflow: Workflow, resultPort: String? = null) {
        synchronized(workflows) { workflows.add(workflow to resultPort) }
    }

    open fun start() {
        started = true
    }

    open fun cleanup() {
        synchronized(pendingResults) { pendingResults.clear() }
        synchronized(waiters) { waiters.clear() }
    }

    open fun dispose() {
        started = false
        cleanup()
        executor.shutdownNow()
        executor = newExecutor()
    }

    internal fun post(task: () -> Unit) {
        executor.execute {
            try {
                task()
            } catch (e: Exception) {
                AdamLogger.e(javaClass.simpleName, e)
            }
        }
    }

    /** Processes an incoming message: waiters, then handlers, then the workflows it starts. */
    protected open fun process(message: EimeMessage) {
        val matchedWaiters = synchronized(waiters) {
            val found = waiters.filter { runCatching { it.first(message) }.getOrDefault(false) }
            waiters.removeAll(found)
            found
        }
        matchedWaiters.forEach { it.second(message) }

        val handlerList = synchronized(handlers) { handlers.toList() }
        for (handler in handlerList) {
            val accepted = try {
                handler.canHandle(message)
            } catch (e: Exception) {
                false
            }
            if (accepted) {
                handler.handle(EimeHandlerContext(message, this))
            }
        }

        // Workflows start on requests; results reach handlers, waiting workflows and waiters only.
        if (isResult(message)) return
        val workflowList = synchronized(workflows) { workflows.toList() }
        for ((workflow, resultPort) in workflowList) {
            val accepted = try {
                workflow.predicate(message)
            } catch (e: Exception) {
                false
            }
            if (accepted) {
                WorkflowRun(workflow, AdamWorkflowContext(message, this), this, resultPort).start()
            }
        }
    }

    /** A result coming back through one of the output ports. */
    private fun receiveResult(result: EimeMessage) {
        val requestId = if (isResult(result)) source(result).getString(EimeMessageHeader.IDENTIFIER) else null
        val waiting = requestId?.let { synchronized(pendingResults) { pendingResults.remove(it) } }
        if (waiting != null) {
            waiting(result)
        } else {
            process(result)
        }
    }

    internal fun awaitResult(requestId: String, callback: (EimeMessage) -> Unit) {
        synchronized(pendingResults) { pendingResults[requestId] = callback }
    }

    internal fun awaitMessage(predicate: (EimeMessage) -> Boolean, callback: (EimeMessage) -> Unit) {
        synchronized(waiters) { waiters.add(predicate to callback) }
    }

    /**
     * Answers [request] when it asked for a result: back to the component that sent it, else on
     * [resultPort] (OUTPUT when none is given).
     */
    @JvmOverloads
    fun reply(request: EimeMessage, ok: Boolean, error: EimeError?, arguments: EimeMessageObject?, resultPort: String? = null) {
        if (!request.resultRequested) return
        val result = createResult(request, ok, error?.code, error?.desc, arguments)
        val replyTo = request.replyTo
        if (replyTo != null) {
            replyTo(result)
        } else {
            outPort(resultPort ?: "OUTPUT").sendMessage(result)
        }
    }
}
