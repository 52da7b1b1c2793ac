/*
 * Payload for notice messages, adding text, a code and a description to optional data.
 */
package it.midetra.adam.module.im.domain

class NoticeMessagePayloadModel constructor(val text: String?, val code: String?, val desc: String?, data: String? = null) : MessagePayloadModel(data)
