/*
 * Keeps one shared stack type and random UUID in a lazily built singleton. stackPrefix,
 * lineIdForStack and getStackName all derive from stackType, so they follow any caller that sets
 * it. reset returns to NO_STACK and draws a fresh UUID.
 */
package it.dalvara.windmanager.model.profile.configuration

import it.dalvara.windmanager.model.main.StackType
import java.util.UUID

class HeaderHelper private constructor() {

    // ------------- Base -------------
    private object GetInstance {
        val instance = HeaderHelper()
    }

    companion object {
        // This is the static entry
        val instance by lazy { GetInstance.instance }

        // Java callers reach the same singleton through getInstanceLazy().
        val instanceLazy get() = instance
    }
    // ------------- SINGLETON Base -------------
    // ------------- Usage -------------
    // HeaderHelper.instance


    var stackType: StackType? = StackType.NO_STACK

    /**
     * Drawn once when the singleton is built, and kept until reset replaces it.
     */
    private var uuid: UUID = UUID.randomUUID()

    class Stack {
        companion object
    }

    fun reset() {
        this.stackType = StackType.NO_STACK
        uuid = UUID.randomUUID()
    }

    /**
     * Passes lineId through only for LEGACY or DIGITAL (both prefix WIND) or TRE; NO_STACK or a
     * null stackType yields an empty string.
     */
    fun lineIdForStack(lineId: String): String {
        val prefix = stackPrefix
        return if (prefix != "WIND" && prefix != "TRE") {
            ""
        } else {
            lineId
        }
    }

    val stackPrefix: String
        get() = when (stackType) {
            StackType.LEGACY, StackType.DIGITAL -> "WIND"
            StackType.TRE -> "TRE"
            else -> ""
        }

    fun getUuid(): String {
        return uuid.toString()
    }

    fun getStackName(): String {
        return when (stackType) {
            StackType.LEGACY -> "LEGACY"
            StackType.DIGITAL -> "DIGITAL"
            StackType.TRE -> "TRE"
            else -> "NO_STACK"
        }
    }

    fun hasUuid(): Boolean {
        return uuid.toString().isNotEmpty()
    }
}
