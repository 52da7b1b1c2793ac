/*
 * Minimal encoder base whose two class-typed conversions throw UnsupportedOperationException.
 * Everything else, including the encoder map accessors, is left to subclasses, which share one
 * static Gson.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import com.google.gson.Gson;

public abstract class BasePayloadEncoder<T> implements PayloadEncoder<T> {

    public static Gson gson = new Gson();

    @Override
    public String getPayload(T item, Class cls) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public T getObject(String payload, Class cls) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
