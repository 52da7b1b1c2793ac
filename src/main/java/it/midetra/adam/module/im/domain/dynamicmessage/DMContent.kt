/*
 * One piece of message content tagged by ContentTypes; all fields but type are nullable, and size
 * and mime default to null.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMContent(val type: ContentTypes,
                     val text: String?,
                     val html: String?,
                     val url: String?,
                     val filename: String?,
                     val base64Thumbnail: String?,
                     val size: Int? = null,
                     val mime: String? = null)
