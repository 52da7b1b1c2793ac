/*
 * Describes an image message through optional text, path, MIME type, URL and extra string pairs;
 * data defaults to null.
 */
package it.midetra.adam.module.im.domain

class ImageMessagePayloadModel(val text: String?,
                               val path: String?,
                               val mime: String?,
                               val url: String?,
                               val additionalData: Map<String, String>?,
                               data: String? = null) : MessagePayloadModel(data)
