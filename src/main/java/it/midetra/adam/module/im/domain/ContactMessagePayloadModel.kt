/*
 * Contact payload with nullable name and number; data goes to the superclass.
 */
package it.midetra.adam.module.im.domain

class ContactMessagePayloadModel(val name: String?,
                                 val number: String?,
                                 data: String? = null): MessagePayloadModel(data) {

}
