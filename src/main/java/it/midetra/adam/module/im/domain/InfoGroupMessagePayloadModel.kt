/*
 * Carries only optional text besides the inherited data string.
 */
package it.midetra.adam.module.im.domain

class InfoGroupMessagePayloadModel(
        val text: String?,
        data: String? = null) : MessagePayloadModel(data)
