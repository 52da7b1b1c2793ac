/*
 * Reads and builds result messages. A result is a message whose IS_RESULT flag is true. It holds
 * "OK" or "KO" in RESULT, optional CODE and DETAILS, and in SOURCE a copy of the request it
 * answers. The readers below check IS_RESULT first, so a plain request never counts as OK, KO or
 * the result of anything.
 */
package it.midetra.eime.core.component.active

import it.midetra.eime.core.component.EimeMessageHeader
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject

/*
 * Result messages: a result carries IS_RESULT, the outcome ("OK"/"KO") in "result", an optional
 * "code"/"details" and the request it answers in "source".
 */

fun isResult(message: EimeMessage): Boolean = message.getBoolean(EimeMessageHeader.IS_RESULT) == true

/**
 * A message with RESULT "OK" but no IS_RESULT flag still gives false here.
 */
fun isOK(message: EimeMessage): Boolean = isResult(message) && message.getString(EimeMessageHeader.RESULT) == "OK"

fun isKO(message: EimeMessage): Boolean = isResult(message) && message.getString(EimeMessageHeader.RESULT) == "KO"

fun source(message: EimeMessage): EimeMessageObject =
    message.getObject(EimeMessageHeader.SOURCE) ?: EimeMessageObject()

/**
 * The source object is wrapped in a new EimeMessage before the predicate sees it. A result with no
 * SOURCE gives false.
 */
fun isResultOf(message: EimeMessage, predicate: (EimeMessage) -> Boolean): Boolean =
    isResult(message) && message.getObject(EimeMessageHeader.SOURCE)?.let { predicate(EimeMessage(it)) } == true

/**
 * Results are matched to requests by the identifier kept inside the copied request.
 */
fun isResultOf(message: EimeMessage, request: EimeMessage): Boolean =
    isResult(message) && message.getObject(EimeMessageHeader.SOURCE)?.getString(EimeMessageHeader.IDENTIFIER) == request.identifier

fun getCode(message: EimeMessage): String? = message.getString(EimeMessageHeader.CODE)

fun getDetails(message: EimeMessage): String? = message.getString(EimeMessageHeader.DETAILS)

/** Builds the result of [request]: OK or KO, with optional code, details and arguments. */
fun createResult(request: EimeMessage, ok: Boolean, code: String? = null, details: String? = null,
                 arguments: EimeMessageObject? = null): EimeMessage {
    // Verb, sender, recipient, domain and subject are copied as they are, not swapped.
    val result = EimeMessage(request.verb, request.sender, request.recipient, request.domain, request.subject)
    result.add(EimeMessageHeader.IS_RESULT, true)
    result.add(EimeMessageHeader.RESULT, if (ok) "OK" else "KO")
    result.add(EimeMessageHeader.CODE, code)
    result.add(EimeMessageHeader.DETAILS, details)
    // The whole request is stored so that EimeActiveComponent.receiveResult can read its
    // IDENTIFIER and find the pending callback.
    val source = EimeMessageObject(request)
    result.add(EimeMessageHeader.SOURCE, source)
    // The result keeps its own arguments unless the caller gives some.
    if (arguments != null) result.arguments = arguments
    return result
}
