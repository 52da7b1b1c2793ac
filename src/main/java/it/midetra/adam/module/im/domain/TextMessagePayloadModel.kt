/*
 * Payload for text messages, holding nullable text and optional raw data.
 */
package it.midetra.adam.module.im.domain

class TextMessagePayloadModel constructor(val text: String?, data: String? = null) : MessagePayloadModel(data)
