/*
 * Payload encoder for messages that also reports a type string through getOobType.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

public interface MessagePayloadEncoder<T> extends PayloadEncoder<T> {
    String getOobType();
}
