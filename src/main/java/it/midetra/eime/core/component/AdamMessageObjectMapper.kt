package it.midetra.eime.core.component

/**
 * Maps a domain object to and from its [EimeMessageObject] form.
 */
interface AdamMessageObjectMapper<T> {
    fun fromMessage(message: EimeMessageObject?): T
    fun toMessageObject(chat: T): EimeMessageObject
}
