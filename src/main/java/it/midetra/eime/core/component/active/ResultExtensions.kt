/*
 * Extension functions that forward each call to the top-level result helper of the same name, so
 * callers can write message.isOK() instead of isOK(message).
 */
package it.midetra.eime.core.component.active

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject

fun EimeMessage.isResult(): Boolean = isResult(this)

fun EimeMessage.isOK(): Boolean = isOK(this)

fun EimeMessage.isKO(): Boolean = isKO(this)

fun EimeMessage.source(): EimeMessageObject = source(this)

fun EimeMessage.isResultOf(predicate: (EimeMessage) -> Boolean): Boolean = isResultOf(this, predicate)

fun EimeMessage.getCode(): String? = getCode(this)

fun EimeMessage.getDetails(): String? = getDetails(this)

/**
 * An alias of getDetails().
 */
fun EimeMessage.details(): String? = getDetails(this)
