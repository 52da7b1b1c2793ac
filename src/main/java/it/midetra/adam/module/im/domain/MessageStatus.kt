/*
 * Lists message states; Message treats the two RECEIVED states as incoming and all others as
 * outgoing.
 */
package it.midetra.adam.module.im.domain

enum class MessageStatus {
    TO_SEND,
    SENDING,
    SEND,
    DELIVERED,
    READ,
    RECEIVED,
    RECEIVED_READ,
    ERROR;
}
