package it.midetra.eime.core.foundations.errors

/**
 * An error of the eime runtime: a code, a description and the cause, if any.
 */
open class EimeError @JvmOverloads constructor(
    val code: String,
    val desc: String? = null,
    val cause: Throwable? = null
) {
    /** An error caused by another eime error: [cause]'s code and text follow [desc]. */
    constructor(code: String, desc: String?, cause: EimeError?) :
        this(code, if (cause == null) desc else "$desc (${cause.code}: ${cause.desc})", cause?.cause)

    val message: String?
        get() = desc

    override fun toString(): String = "EimeError(code=$code, desc=$desc)"

    companion object {
        const val UNKNOWN = "UNKNOWN"
    }
}
