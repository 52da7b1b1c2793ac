/*
 * Enumerates message content kinds, each paired with a fixed integer code from 1 to 16 in
 * declaration order.
 */
package it.midetra.adam.module.im.domain

enum class MessageType(val value: Int) {
    TEXT(1),
    IMAGE(2),
    VIDEO(3),
    AUDIO(4),
    LOCATION(5),
    CONTACT(6),
    FILE(7),
    DATE(8),
    GENERIC(9),
    HTML(10),
    INFO(11),
    NOTICE(12),
    PREVIEW_URL(13),
    STICKER(14),
    DYNAMIC(15),
    UNKNOWN(16);
}
