/*
 * Converts between objects of T and String payloads, with overloads that also take a Class or an
 * existing object. It carries a map of other encoders keyed by HashKey.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;

import java.util.Map;

public interface PayloadEncoder<T> {
    String getPayload(T item);
    String getPayload(T item, Class type);
    T getObject(String payload);
    T getObject(String payload, Class type);
    T getObject(String payload, T input);

    void setPayloadEncoders(Map<HashKey, PayloadEncoder> map);

    Map<HashKey, PayloadEncoder> getPayloadEncoders();
}
