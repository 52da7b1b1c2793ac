package it.midetra.eime.core.foundations.result

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Either a value or an error.
 */
class EimeResult<T> private constructor(val value: T?, val error: EimeError?, @Suppress("UNUSED_PARAMETER") marker: Unit) {
    constructor(value: T) : this(value, null, Unit)
    constructor(error: EimeError) : this(null, error, Unit)

    val isSuccess: Boolean
        get() = error == null
}
