/*
 * Payload with nullable text and optional data, shaped like the text payload but a separate type.
 */
package it.midetra.adam.module.im.domain

class UnknownMessagePayloadModel constructor(val text: String?, data: String? = null) : MessagePayloadModel(data)
