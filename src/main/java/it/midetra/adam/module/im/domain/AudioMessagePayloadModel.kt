/*
 * Audio payload with nullable file path and MIME type; data goes to the superclass.
 */
package it.midetra.adam.module.im.domain

class AudioMessagePayloadModel(val filePath: String?,
                               val mime: String?,
                               data: String? = null): MessagePayloadModel(data) {

}
