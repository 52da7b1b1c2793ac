package it.midetra.eime.core.component.active

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject

/*
 * Result messages: a result carries IS_RESULT, the outcome ("OK"/"KO") in "result", an optional
 * "code"/"details" and the request it answers in "source".
 */

fun isResult(message: EimeMessage): Boolean = message.getBoolean(EimeMessage.IS_RESULT) == true

fun isOK(message: EimeMessage): Boolean = isResult(message) && message.getString(EimeMessage.RESULT) == "OK"

fun isKO(message: EimeMessage): Boolean = isResult(message) && message.getString(EimeMessage.RESULT) == "KO"

fun source(message: EimeMessage): EimeMessageObject =
    message.getObject(EimeMessage.SOURCE) ?: EimeMessageObject()

fun isResultOf(message: EimeMessage, predicate: (EimeMessage) -> Boolean): Boolean =
    isResult(message) && message.getObject(EimeMessage.SOURCE)?.let { predicate(EimeMessage(it)) } == true

fun isResultOf(message: EimeMessage, request: EimeMessage): Boolean =
    isResult(message) && message.getObject(EimeMessage.SOURCE)?.getString(EimeMessage.IDENTIFIER) == request.identifier

fun getCode(message: EimeMessage): String? = message.getString(EimeMessage.CODE)

fun getDetails(message: EimeMessage): String? = message.getString(EimeMessage.DETAILS)

/** Builds the result of [request]: OK or KO, with optional code, details and arguments. */
fun createResult(request: EimeMessage, ok: Boolean, code: String? = null, details: String? = null,
                 arguments: EimeMessageObject? = null): EimeMessage {
    val result = EimeMessage(request.verb, request.sender, request.recipient, request.domain, request.subject)
    result.add(EimeMessage.IS_RESULT, true)
    result.add(EimeMessage.RESULT, if (ok) "OK" else "KO")
    result.add(EimeMessage.CODE, code)
    result.add(EimeMessage.DETAILS, details)
    val source = EimeMessageObject(request)
    result.add(EimeMessage.SOURCE, source)
    if (arguments != null) result.arguments = arguments
    return result
}
