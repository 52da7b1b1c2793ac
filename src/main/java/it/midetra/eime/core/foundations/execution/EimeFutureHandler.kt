package it.midetra.eime.core.foundations.execution

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.foundations.errors.EimeError

/**
 * A handler installed on an active component: every incoming message it [canHandle] is passed to
 * [onHandle], which ends the handling with [success] or [failure]. When the message asked for a
 * result, that answer goes back to the sender.
 */
abstract class EimeFutureHandler {

    private val current = ThreadLocal<EimeHandlerContext?>()

    /** The component this handler is installed on; set at installation. */
    @Volatile
    internal var component: EimeActiveComponent? = null

    abstract fun canHandle(element: EimeMessage): Boolean

    abstract fun onHandle(element: EimeHandlerContext)

    internal fun handle(context: EimeHandlerContext) {
        current.set(context)
        try {
            onHandle(context)
        } catch (e: Exception) {
            failure(EimeError("HANDLER_EXCEPTION", e.message, e))
        } finally {
            current.set(null)
        }
    }

    fun success(arguments: EimeMessageObject? = null) {
        current.get()?.let { it.component.reply(it.message, true, null, arguments) }
    }

    /** Succeeds with the result arguments that [fill] adds. */
    fun success(fill: (EimeMessageObject) -> Unit) {
        success(EimeMessageObject().also(fill))
    }

    /** Emits [message] on output [port] of the component this handler is installed on. */
    fun emitMessage(port: String, message: EimeMessage) {
        (current.get()?.component ?: component)?.outPort(port)?.sendMessage(message)
    }

    fun failure(error: EimeError? = null) {
        current.get()?.let { it.component.reply(it.message, false, error, null) }
    }
}
