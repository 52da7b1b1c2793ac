/*
 * Wraps a handled message together with the component that received it. Handlers get read access
 * to its routing fields and to the result helpers of the active package, applied to that one
 * message. Every property is computed again from the message on each read.
 */
package it.midetra.eime.core.foundations.execution

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.isResultOf as resultOf
import it.midetra.eime.core.component.active.isResult as resultCheck
import it.midetra.eime.core.component.active.source as sourceOf

/**
 * What a handler sees of the message it handles.
 */
class EimeHandlerContext(val message: EimeMessage, val component: EimeActiveComponent) {
    val verb: String? get() = message.verb
    val domain: String? get() = message.domain
    val subject: String? get() = message.subject
    val isResult: Boolean get() = resultCheck(message)
    val source: EimeMessageObject get() = sourceOf(message)
    fun isResultOf(predicate: (EimeMessage) -> Boolean): Boolean = resultOf(message, predicate)
}
