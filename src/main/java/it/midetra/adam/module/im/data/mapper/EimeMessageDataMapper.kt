/*
 * Converts messages between the EimeMessage wire format and the app's Message domain model, in
 * both directions, with no shared state. For incoming messages, transform maps the subject to a
 * MessageType and builds a typed payload from the message arguments with mapPayload. That payload
 * is serialized to JSON, then parsed back into a model by ExtensionMethod. The status comes from
 * the verb, the subject and whether the message is the user's own. For outgoing messages,
 * mapToArguments parses a payload JSON for a given type and writes its non-null fields into an
 * EimeMessageObject, storing some values under two keys.
 */
package it.midetra.adam.module.im.data.mapper

import it.midetra.adam.module.im.domain.AudioMessagePayloadModel
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel
import it.midetra.adam.module.im.domain.FileMessagePayloadModel
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel
import it.midetra.adam.module.im.domain.ImageMessagePayloadModel
import it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel
import it.midetra.adam.module.im.domain.LocationMessagePayloadModel
import it.midetra.adam.module.im.domain.Message
import it.midetra.adam.module.im.domain.MessagePayloadModel
import it.midetra.adam.module.im.domain.MessageStatus
import it.midetra.adam.module.im.domain.MessageType
import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel
import it.midetra.adam.module.im.domain.TextMessagePayloadModel
import it.midetra.adam.module.im.domain.UnknownMessagePayloadModel
import it.midetra.adam.module.im.domain.User
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel
import it.midetra.adam.module.im.helper.ExtensionMethod
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import unnamed.toEimeMessageObject
import unnamed.toJSONString

class EimeMessageDataMapper {

    /**
     * All mapping functions live here, so callers use them through the class name without creating
     * an instance.
     */
    companion object {

        /**
         * The payload takes a JSON round trip: mapPayload returns a JSON string, and mapFromJson
         * turns it into the model for the same type. For DYNAMIC, that string is the raw arguments
         * JSON rather than a serialized model. When the message has no thread, the recipient
         * doubles as the conversation id. The action is always set to an empty string.
         */
        fun transform(eimeMessage: EimeMessage, user: User, isMine: Boolean): Message {
            val thread = getThread(eimeMessage)
            val type = mapSubject(eimeMessage.subject)
            return Message(
                    id = eimeMessage.identifier,
                    senderUser = user,
                    recipient = eimeMessage.recipient,
                    conversationId = thread ?: eimeMessage.recipient,
                    payload = ExtensionMethod.mapFromJson(mapPayload(eimeMessage, type), type),
                    date = eimeMessage.creationDate.time,
                    type = type,
                    status = mapVerb(eimeMessage, isMine),
                    action = ""
            )
        }

        /**
         * A null result here makes transform fall back to the recipient as the conversation id.
         */
        private fun getThread(message: EimeMessage): String? {
            return message.getString("thread", true)
        }

        /**
         * The receipt and read subjects are checked before isMine, so they win for either side.
         * Example: verb RECV with subject "text" gives SEND when isMine is true and RECEIVED
         * otherwise. Any verb other than SEND or RECV, including RECV_ERROR, maps to ERROR.
         */
        private fun mapVerb(message: EimeMessage, isMine: Boolean): MessageStatus {
            return when (message.verb) {
                "SEND" -> MessageStatus.SENDING
                "RECV" -> if (message.subject == "MESSAGE_RECEIPT") {
                    MessageStatus.DELIVERED
                } else if (message.subject == "MESSAGE_READ") {
                    MessageStatus.READ
                } else if (isMine) {
                    MessageStatus.SEND
                } else {
                    MessageStatus.RECEIVED
                }
                "RECV_ERROR" -> MessageStatus.ERROR
                else -> MessageStatus.ERROR
            }
        }

        /**
         * Reads only the argument keys that belong to the given type. When the message has no
         * arguments, every field stays null but a payload object is still built. The result is the
         * mapToJson form of that payload, except for DYNAMIC, which returns the arguments JSON
         * itself, or an empty string when there are no arguments.
         */
        fun mapPayload(message: EimeMessage, type: MessageType): String {
            val arguments = message.arguments
            var payload: MessagePayloadModel? = null

            // Common data field to MessagePayloadModel
            val data = message.arguments?.getObject("data", true)?.let {
                it.toJSONString()
            }

            when (type) {
                MessageType.INFO -> {
                    val text = arguments?.getString("text", true)
                    payload = InfoGroupMessagePayloadModel(text, data)
                }


                MessageType.TEXT -> {
                    val text = arguments?.getString("text", true)
                    payload = TextMessagePayloadModel(text, data)
                }

                MessageType.IMAGE -> {
                    val text = arguments?.getString("text", true)
                    val path = arguments?.getString("path", true)
                    val mime = arguments?.getString("mime", true)
                    val uploadUrl = arguments?.getString("uploadUrl", true)
                    payload = ImageMessagePayloadModel(text, path, mime, uploadUrl, null, data)
                }

                MessageType.LOCATION -> {
                    val text = arguments?.getString("text", true)
                    // Coordinates are read as nullable doubles, so a missing latitude or longitude
                    // stays null in the model.
                    val lat = arguments?.getDouble("latitude", true)
                    val lng = arguments?.getDouble("longitude", true)
                    payload = LocationMessagePayloadModel(text, lat, lng, data)
                }

                MessageType.FILE -> {
                    val text = arguments?.getString("text", true)
                    val path = arguments?.getString("path", true)
                    val mime = arguments?.getString("mime", true)
                    val size = arguments?.getLong("size", true)
                    val uploadUrl = arguments?.getString("uploadUrl", true)
                    payload = FileMessagePayloadModel(text, path, mime, size, uploadUrl, null, data)
                }

                MessageType.VIDEO -> {
                    val text = arguments?.getString("text", true)
                    val path = arguments?.getString("path", true)
                    val base64 = arguments?.getString("base64", true)
                    val mime = arguments?.getString("mime", true)
                    val uploadUrl = arguments?.getString("uploadUrl", true)
                    payload = VideoMessagePayloadModel(text, path, base64, mime, uploadUrl, null, data)
                }

                MessageType.CONTACT -> {
                    val name = arguments?.getString("name", true)
                    val number = arguments?.getString("number")
                    payload = ContactMessagePayloadModel(name, number, data)
                }

                MessageType.AUDIO -> {
                    val filePath = arguments?.getString("path", true)
                    val mime = arguments?.getString("mime", true)
                    payload = AudioMessagePayloadModel(filePath, mime, data)
                }

                MessageType.NOTICE -> {
                    val text = arguments?.getString("text", false)
                    val code = arguments?.getString("code", false)
                    val desc = arguments?.getString("desc", true)
                    payload = NoticeMessagePayloadModel(text, code, desc, data)
                }

                MessageType.HTML -> {
                    val html = arguments?.getString("html", false)
                    payload = HtmlMessagePayloadModel(html, data)
                }

                MessageType.DYNAMIC -> {
                    // The "data" entry on the arguments object read from the message is removed
                    // and then added back with the JSON text computed above. Both steps are
                    // skipped when there is no data.
                    if (data != null) {
                        arguments?.remove("data")
                    }

                    if (data != null) {
                        arguments?.add("data", data)
                    }

                    // Returns early, so the mapToJson step at the end is never reached for
                    // DYNAMIC.
                    return arguments?.toJSONString() ?: ""
                }

                else -> { // Unknown
                    // Only the text survives for unrecognised types; the shared data field is not
                    // passed to this model.
                    val text = arguments?.getString("text", true)
                    payload = UnknownMessagePayloadModel(text)
                }
            }
            return ExtensionMethod.mapToJson(payload)
        }

        /**
         * Matching is exact and case-sensitive, so "Text" or any subject not listed, including the
         * receipt and read subjects checked in mapVerb, becomes UNKNOWN.
         */
        fun mapSubject(subject: String): MessageType {
            return when (subject) {
                "text" -> MessageType.TEXT
                "image" -> MessageType.IMAGE
                "location" -> MessageType.LOCATION
                "file" -> MessageType.FILE
                "video" -> MessageType.VIDEO
                "notice" -> MessageType.NOTICE
                "contact" -> MessageType.CONTACT
                "html" -> MessageType.HTML
                "info" -> MessageType.INFO
                "dynamic" -> MessageType.DYNAMIC
                "audio" -> MessageType.AUDIO
                else -> MessageType.UNKNOWN
            }
        }

        /**
         * Inverse of mapPayload: it fills the caller's arguments object in place and only writes
         * fields that are non-null. The parsed payload is cast to the model class for the type. If
         * mapFromJson returns another class, the cast throws ClassCastException.
         */
        fun mapToArguments(json: String, arguments: EimeMessageObject, type: MessageType) {
            val payload = ExtensionMethod.mapFromJson(json, type)

            // Common data field to MessagePayloadModel
            payload.data?.let { _ ->
                val dataEimeMessageObject: EimeMessageObject? = payload.data?.toEimeMessageObject()
                dataEimeMessageObject?.let { arguments.add("data", it) }
            }

            when (type) {
                MessageType.INFO -> {
                    val infoPayload = payload as InfoGroupMessagePayloadModel
                    infoPayload.text?.let { arguments.add("text", it) }
                }


                MessageType.TEXT -> {
                    payload as TextMessagePayloadModel
                    payload.text?.let {
                        arguments.add("text", it)
                    }
                }

                MessageType.IMAGE -> {
                    payload as ImageMessagePayloadModel
                    payload.text?.let {
                        arguments.add("text", it)
                        // The same text is written under both "text" and "caption".
                        arguments.add("caption", it)
                    }
                    payload.path?.let {
                        arguments.add("path", it)
                        // The filename is everything after the last slash. For example,
                        // "/sdcard/pics/a.jpg" gives "a.jpg". With no slash, lastIndexOf returns
                        // -1, so the whole path is kept.
                        arguments.add("filename",it.substring(it.lastIndexOf("/") + 1))
                    }
                    payload.mime?.let {
                        arguments.add("mime", it)
                    }
                    payload.url?.let {
                        arguments.add("uploadUrl", it)
                    }
                    // Each entry of the additional data map is copied into a nested object stored
                    // under "additionalData".
                    payload.additionalData?.let {
                        val additionalData = EimeMessageObject()
                        it.forEach { e -> additionalData.add(e.key, e.value) }
                        arguments.add("additionalData", additionalData)
                    }
                }

                MessageType.LOCATION -> {
                    payload as LocationMessagePayloadModel
                    payload.text?.let {
                        arguments.add("text", it)
                    }
                    payload.latitude?.let {
                        arguments.add("latitude", it)
                    }
                    payload.longitude?.let {
                        arguments.add("longitude", it)
                    }
                }

                MessageType.FILE -> {
                    payload as FileMessagePayloadModel

                    payload.text?.let {
                        arguments.add("text", it)
                        // For files, the text is also written as the filename.
                        arguments.add("filename", it)
                    }
                    payload.path?.let {
                        arguments.add("path", it)
                    }
                    payload.mime?.let {
                        arguments.add("mime", it)
                        // The extension after the last dot is used only when a dot appears after
                        // position 0 and at least one character follows the last dot. Examples:
                        // "report.pdf" gives "pdf", ".bashrc" gives "" because its dot is at index
                        // 0, and "name." gives "". The fileType key is written only when mime is
                        // present.
                        val fileType =  if (payload.text != null && payload.text.indexOf(".") > 0 && payload.text.lastIndexOf(".") + 1 < payload.text.length) payload.text.substring(payload.text.lastIndexOf(".") + 1) else ""
                        arguments.add("fileType", fileType)
                    }
                    payload.size?.let {
                        arguments.add("size", it)
                        // The size is written under both "size" and "fileSize".
                        arguments.add("fileSize", it)
                    }
                    payload.uploadUrl?.let {
                        arguments.add("uploadUrl", it)
                    }
                    payload.additionalData?.let {
                        val additionalData = EimeMessageObject()
                        it.forEach { e -> additionalData.add(e.key, e.value) }
                        arguments.add("additionalData", additionalData)
                    }
                }

                MessageType.VIDEO -> {
                    payload as VideoMessagePayloadModel

                    payload.text?.let {
                        arguments.add("text", it)
                    }
                    payload.path?.let {
                        arguments.add("path", it)
                    }
                    payload.base64Thumbnail?.let {
                        arguments.add("base64", it)
                    }
                    payload.mime?.let {
                        arguments.add("mime", it)
                    }
                    payload.url?.let {
                        arguments.add("uploadUrl", it)
                    }
                    payload.additionalData?.let {
                        val additionalData = EimeMessageObject()
                        it.forEach { e -> additionalData.add(e.key, e.value) }
                        arguments.add("additionalData", additionalData)
                    }
                }

                MessageType.CONTACT -> {
                    payload as ContactMessagePayloadModel

                    payload.name?.let {
                        arguments.add("name", it)
                    }
                    payload.number?.let {
                        arguments.add("number", it)
                    }
                }

                MessageType.AUDIO -> {
                    payload as AudioMessagePayloadModel

                    payload.filePath?.let {
                        arguments.add("path", it)
                    }
                    payload.mime?.let {
                        arguments.add("mime", it)
                    }
                }

                MessageType.NOTICE -> {
                    payload as NoticeMessagePayloadModel

                    payload.text?.let { arguments.add("text", it) }
                    payload.code?.let { arguments.add("code", it) }
                    payload.desc?.let { arguments.add("desc", it) }
                }

                MessageType.HTML -> {
                    payload as HtmlMessagePayloadModel

                    payload.html?.let { arguments.add("html", it) }
                }

                MessageType.DYNAMIC -> {
                    // The JSON is parsed directly rather than through the model, and its "data"
                    // key is dropped before the copy. That leaves "data" to the common block at
                    // the top.
                    val dynamicPayload = json.toEimeMessageObject()
                    if (dynamicPayload != null) {
                        dynamicPayload.remove("data")
                        arguments.addAll(dynamicPayload)
                    }
                }

                else -> { // MessageType.UNKNOWN
                    // A fixed placeholder text is written whatever the payload contains.
                    arguments.add("text", "Messaggio non supportato")
                }
            }
        }
    }

}
