package it.midetra.talk.eime.core.modules.generic.messages.encoders;

import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKey;
import it.midetra.talk.eime.core.services.common.modeltranslation.BasePayloadEncoder;
import it.midetra.talk.eime.core.services.common.modeltranslation.PayloadEncoder;

import java.util.Map;

/**
 * Encodes the payload of a generic message as JSON, and decodes it as the class set with
 * setTargetClass (the class mapped to the message's action).
 */
public class GenericMessagePayloadEncoder extends BasePayloadEncoder<Object> {
    private Class targetClass;
    private Map<HashKey, PayloadEncoder> payloadEncoders;

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public String getPayload(Object item) {
        return item == null ? null : gson.toJson(item);
    }

    @Override
    public Object getObject(String payload) {
        if (payload == null || targetClass == null) {
            return null;
        }
        return gson.fromJson(payload, targetClass);
    }

    /** Decodes payload as the class of input when no target class is set. */
    @Override
    public Object getObject(String payload, Object input) {
        if (targetClass == null && input != null && payload != null) {
            return gson.fromJson(payload, input.getClass());
        }
        return getObject(payload);
    }

    @Override
    public void setPayloadEncoders(Map<HashKey, PayloadEncoder> map) {
        this.payloadEncoders = map;
    }

    @Override
    public Map<HashKey, PayloadEncoder> getPayloadEncoders() {
        return payloadEncoders;
    }
}
