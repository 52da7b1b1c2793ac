package it.midetra.eime.core.component

import it.midetra.eime.core.foundations.string.generateRandomID

/**
 * A message exchanged between eime components: verb, recipient, sender, domain, subject,
 * identifier, creation date, result flag and arguments (see [EimeMessageHeader]). Results carry
 * the request in "source" and the outcome in "result" ("OK"/"KO"), "code" and "details".
 */
class EimeMessage : EimeMessageHeader {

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
        if (other is EimeMessage) replyTo = other.replyTo
    }

    /**
     * A copy with a new identifier. Arguments are deep-copied when [cloneArguments] is true, else the
     * copy starts with empty arguments.
     */
    fun clone(cloneArguments: Boolean = true): EimeMessage {
        val copy = EimeMessage(this as EimeMessageObject)
        copy.replyTo = null
        copy.identifier = generateRandomID()
        if (!cloneArguments) copy.arguments = EimeMessageObject()
        return copy
    }
}
