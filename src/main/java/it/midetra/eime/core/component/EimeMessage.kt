package it.midetra.eime.core.component

import it.midetra.eime.core.foundations.string.generateRandomID
import java.util.Date

/**
 * A message exchanged between eime components. The header fields (verb, recipient, sender, domain,
 * subject, identifier, creation date, result flags) are kept as keys of the object itself, so a
 * message converts to JSON and back without loss. Results carry the request in "source" and the
 * outcome in "result" ("OK"/"KO"), "code" and "details".
 */
class EimeMessage : EimeMessageObject {

    /** Where a result for this message goes; set by the port that delivered it. Not serialized. */
    @Transient
    internal var replyTo: ((EimeMessage) -> Unit)? = null

    @JvmOverloads
    constructor(verb: String? = null, recipient: String? = null, sender: String? = null, domain: String? = null,
                subject: String? = null) : super() {
        add(IDENTIFIER, generateRandomID())
        add(CREATION_DATE, System.currentTimeMillis())
        add(VERB, verb)
        add(RECIPIENT, recipient)
        add(SENDER, sender)
        add(DOMAIN, domain)
        add(SUBJECT, subject)
        add(RESULT_REQUESTED, false)
        add(ARGUMENTS, EimeMessageObject())
    }

    /** Copy of another message or message-shaped object (same identifier). */
    constructor(other: EimeMessageObject) : super(other) {
        if (!has(ARGUMENTS) || getValue(ARGUMENTS) !is EimeMessageObject) {
            add(ARGUMENTS, EimeMessageObject())
        }
        if (other is EimeMessage) replyTo = other.replyTo
    }

    var verb: String?
        get() = getString(VERB)
        set(value) { add(VERB, value) }

    var recipient: String?
        get() = getString(RECIPIENT)
        set(value) { add(RECIPIENT, value) }

    var sender: String?
        get() = getString(SENDER)
        set(value) { add(SENDER, value) }

    var domain: String?
        get() = getString(DOMAIN)
        set(value) { add(DOMAIN, value) }

    var subject: String?
        get() = getString(SUBJECT)
        set(value) { add(SUBJECT, value) }

    var identifier: String
        get() = getString(IDENTIFIER) ?: ""
        set(value) { add(IDENTIFIER, value) }

    var creationDate: Date
        get() = Date(getLong(CREATION_DATE) ?: 0L)
        set(value) { add(CREATION_DATE, value.time) }

    var resultRequested: Boolean
        get() = getBoolean(RESULT_REQUESTED) ?: false
        set(value) { add(RESULT_REQUESTED, value) }

    var arguments: EimeMessageObject
        get() = getObject(ARGUMENTS) ?: EimeMessageObject().also { add(ARGUMENTS, it) }
        set(value) { add(ARGUMENTS, value) }

    /** The text of a result ("details"), or null. */
    val message: String?
        get() = getString(DETAILS)

    /** The code of a result, or null. */
    val code: String?
        get() = getString(CODE)

    /**
     * A copy with a new identifier. Arguments are deep-copied when [cloneArguments] is true, else the
     * copy starts with empty arguments.
     */
    fun clone(cloneArguments: Boolean = true): EimeMessage {
        val copy = EimeMessage(this)
        copy.replyTo = null
        copy.identifier = generateRandomID()
        if (!cloneArguments) copy.arguments = EimeMessageObject()
        return copy
    }

    companion object {
        const val VERB = "verb"
        const val RECIPIENT = "recipient"
        const val SENDER = "sender"
        const val DOMAIN = "domain"
        const val SUBJECT = "subject"
        const val IDENTIFIER = "identifier"
        const val CREATION_DATE = "creationDate"
        const val RESULT_REQUESTED = "resultRequested"
        const val ARGUMENTS = "arguments"
        const val IS_RESULT = "isResult"
        const val RESULT = "result"
        const val CODE = "code"
        const val DETAILS = "details"
        const val SOURCE = "source"
    }
}
