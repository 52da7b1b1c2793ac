package it.midetra.eime.core.foundations.result

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Either a value or an error.
 */
class EimeResult<T> private constructor(private val result: T?, val error: EimeError?, @Suppress("UNUSED_PARAMETER") marker: Unit) {
    constructor(value: T) : this(value, null, Unit)
    constructor(error: EimeError) : this(null, error, Unit)

    /** The value; a failed result has none, so read it only when [error] is null. */
    @Suppress("UNCHECKED_CAST")
    val value: T
        get() = result as T

    val isSuccess: Boolean
        get() = error == null
}
