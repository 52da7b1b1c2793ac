/*
 * Carries optional text and coordinates; latitude and longitude may each be null.
 */
package it.midetra.adam.module.im.domain

class LocationMessagePayloadModel(
        val text: String?,
        val latitude: Double?,
        val longitude: Double?,
        data: String? = null) : MessagePayloadModel(data)
