/*
 * Base type for the message payload variants, each carrying optional raw data.
 */
package it.midetra.adam.module.im.domain

open abstract class MessagePayloadModel(val data: String?)
