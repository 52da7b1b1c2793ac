/*
 * Skeleton for channel encoders. It fixes the encoded class at construction and returns it from
 * getEncodedClass, and it stores the nested encoder map as given. The class-typed conversions and
 * single-argument getObject throw UnsupportedOperationException, while getPayload(T),
 * getObject(String, T) and both avatar methods stay abstract.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;

import java.util.Map;

public abstract class BaseChannelPayloadEncoder<T> implements ChannelPayloadEncoder<T> {

    private Class<T> cls;
    public static Gson gson = new Gson();
    private Map<HashKey, PayloadEncoder> encoderMap;

    /**
     * A null class fails fast here, so getEncodedClass never returns null.
     */
    public BaseChannelPayloadEncoder(Class<T> cls) {
        if (cls == null)
            throw new NullPointerException();
        this.cls = cls;
    }

    @Override
    public T getObject(String payload) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public String getPayload(T item, Class cls) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Class<T> getEncodedClass() {
        return cls;
    }

    @Override
    public T getObject(String payload, Class cls) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Map<HashKey, PayloadEncoder> getPayloadEncoders() {
        return encoderMap;
    }

    @Override
    public void setPayloadEncoders(Map<HashKey, PayloadEncoder> payloadEncoders) {
        encoderMap = payloadEncoders;
    }
}
