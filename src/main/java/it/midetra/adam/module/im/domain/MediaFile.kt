/*
 * Pairs a required MIME type with a required URI string.
 */
package it.midetra.adam.module.im.domain

data class MediaFile(val mimeType:String, val uri: String)
