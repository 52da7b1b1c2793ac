/*
 * Keeps one lazily created, process-wide integration stack and random session id, and reset sets
 * NO_STACK and a fresh UUID. Callers read the stack raw, as a name, or as a coarser kind that
 * filterLineId uses to keep or blank a line id.
 */
package app.brand

import app.customer.IntegrationStack
import java.util.UUID

/**
 * Holds the current integration stack and session id.
 */
class SessionState private constructor() {
    private var stack: IntegrationStack? = IntegrationStack.NO_STACK
    private var sessionId: UUID = UUID.randomUUID()

    companion object {
        private val lazyInstance = lazy { Holder.sessionState }

        fun getInstance() : SessionState {
            return lazyInstance.value
        }
    }

    fun reset() {
        stack = IntegrationStack.NO_STACK
        sessionId = UUID.randomUUID()
    }

    /**
     * Example: with the LEGACY stack the kind is WIND, so the id is returned, but with NO_STACK it
     * becomes an empty string.
     */
    fun filterLineId(lineId: String) : String {
        return if (getStackKind() != "WIND" && getStackKind() != "TRE") "" else lineId
    }

    /**
     * DIGITAL and LEGACY both map to WIND, so this kind can't tell them apart, while getStackName
     * can.
     */
    fun getStackKind(): String {
        return when (stack) {
            IntegrationStack.TRE ->     "TRE"
            IntegrationStack.DIGITAL,
            IntegrationStack.LEGACY ->  "WIND"
            else ->                     ""
        }
    }

    fun getSessionId(): String {
        return sessionId.toString()
    }

    fun getStack(): IntegrationStack? {
        return stack
    }

    fun getStackName(): String {
        return when (stack) {
            IntegrationStack.TRE ->     "TRE"
            IntegrationStack.DIGITAL -> "DIGITAL"
            IntegrationStack.LEGACY ->  "LEGACY"
            else ->                     "NO_STACK"
        }
    }

    fun hasSession(): Boolean = sessionId.toString().isNotEmpty()

    fun setStack(stack: IntegrationStack?) {
        this.stack = stack
    }

    private object Holder {
        val sessionState = SessionState()
    }
}
