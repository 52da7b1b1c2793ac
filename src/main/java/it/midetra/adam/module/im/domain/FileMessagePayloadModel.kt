/*
 * Describes a file message through text, path, MIME type, size, upload URL and extra string pairs,
 * all nullable; data goes to MessagePayloadModel.
 */
package it.midetra.adam.module.im.domain

class FileMessagePayloadModel(val text: String?,
                              val path: String?,
                              val mime: String?,
                              val size: Long?,
                              val uploadUrl: String?,
                              val additionalData: Map<String, String>?,
                              data: String? = null) : MessagePayloadModel(data)
