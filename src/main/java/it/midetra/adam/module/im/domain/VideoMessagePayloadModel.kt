/*
 * Carries a video message's fields, all nullable; data defaults to null and passes to
 * MessagePayloadModel.
 */
package it.midetra.adam.module.im.domain

class VideoMessagePayloadModel(
  val text: String?,
  val path: String?,
  val base64Thumbnail: String?,
  val mime: String?,
  val url: String?,
  val additionalData: Map<String, String>?,
  data: String? = null) : MessagePayloadModel(data) {
}
