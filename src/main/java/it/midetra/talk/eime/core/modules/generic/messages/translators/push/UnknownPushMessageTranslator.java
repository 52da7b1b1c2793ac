/*
 * Turns a push of an unrecognised type into a ChannelUnknownMessage. Every data entry becomes a
 * string property of one JSON object. That object is handed to the message and also stored, as
 * text, as its raw payload. The receive time is stamped with the moment of translation, not any
 * time carried by the push.
 */
package it.midetra.talk.eime.core.modules.generic.messages.translators.push;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

import java.util.Date;
import java.util.Map;

/**
 * Reads a push of a type no translator is registered for as a ChannelUnknownMessage whose JSON
 * payload holds the push's data.
 */
public class UnknownPushMessageTranslator extends ModelTranslatorAdapter<ChannelMessage, RemoteMessage> {
    public static final String UNKNOWN_TYPE = "unknown";

    @Override
    public ChannelMessage doTranslate(RemoteMessage message) {
        if (message == null) {
            return null;
        }
        JsonObject payload = new JsonObject();
        // Values stay strings, so an entry count=3 becomes "count":"3", not a number.
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            payload.addProperty(entry.getKey(), entry.getValue());
        }
        ChannelUnknownMessage unknown = new ChannelUnknownMessage(payload, UNKNOWN_TYPE);
        unknown.setPayload(payload.toString());
        unknown.setReceiveDate(new Date());
        return unknown;
    }

    @Override
    public void cleanup() {
    }
}
