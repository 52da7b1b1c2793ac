/*
 * Holds a conversation id, name and optional image string, all reassignable.
 */
package it.midetra.adam.module.im.domain

class ForwardData(var conversationId: String,var name: String,var image: String?)
