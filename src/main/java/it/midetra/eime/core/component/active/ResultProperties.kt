/*
 * Read-only extension properties over the same result helpers; each getter re-reads the message on
 * every access instead of storing a value.
 */
package it.midetra.eime.core.component.active

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject

/**
 * Each getter gets an explicit JVM name, so Java sees isResultProperty(message) and the like
 * rather than the default getter name.
 */
val EimeMessage.isResult: Boolean
    @JvmName("isResultProperty") get() = isResult(this)

val EimeMessage.isOK: Boolean
    @JvmName("isOKProperty") get() = isOK(this)

val EimeMessage.isKO: Boolean
    @JvmName("isKOProperty") get() = isKO(this)

val EimeMessage.source: EimeMessageObject
    @JvmName("sourceProperty") get() = source(this)

val EimeMessage.details: String?
    @JvmName("detailsProperty") get() = getDetails(this)

val EimeMessage.code: String?
    @JvmName("codeProperty") get() = getCode(this)
