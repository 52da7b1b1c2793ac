/*
 * Wraps optional HTML, handing the data string to MessagePayloadModel.
 */
package it.midetra.adam.module.im.domain

class HtmlMessagePayloadModel(val html: String?,
                              data: String? = null) : MessagePayloadModel(data)
