/*
 * Skeleton for message encoders. The class-typed conversions and getObject(String, T) throw
 * UnsupportedOperationException, and the nested encoder map is kept exactly as set. getPayload(T),
 * getObject(String) and getOobType stay abstract for subclasses.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;

import java.util.Map;

public abstract class BaseMessagePayloadEncoder<T> implements MessagePayloadEncoder<T> {

    /**
     * One Gson instance shared by every subclass and instance of this base.
     */
    public static Gson gson = new Gson();
    private Map<HashKey, PayloadEncoder> encoderMap;

    @Override
    public String getPayload(T item, Class cls){
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public T getObject(String payload, Class cls){
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public T getObject(String payload, T input){
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public Map<HashKey, PayloadEncoder> getPayloadEncoders(){
        return encoderMap;
    }

    @Override
    public void setPayloadEncoders(Map<HashKey, PayloadEncoder> payloadEncoders){
        encoderMap = payloadEncoders;
    }
}
