package it.midetra.talk.eime.core.modules.generic.messages.translators.xmpp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

import org.jivesoftware.smack.packet.Message;

import java.util.Date;

/**
 * Reads an XMPP message whose payload type has no translator as a ChannelUnknownMessage: its body
 * becomes the JSON payload (a body that is not a JSON object is kept under "text").
 */
public class UnknownPayloadXmppMessageTranslator extends ModelTranslatorAdapter<ChannelMessage, Message> {
    public static final String UNKNOWN_TYPE = "unknown";

    @Override
    public ChannelMessage doTranslate(Message message) {
        if (message == null) {
            return null;
        }
        JsonObject payload;
        String body = message.getBody();
        try {
            payload = body == null ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            payload = new JsonObject();
            payload.addProperty("text", body);
        }
        ChannelUnknownMessage unknown = new ChannelUnknownMessage(payload, UNKNOWN_TYPE);
        unknown.setServerId(message.getStanzaId());
        unknown.setPayload(body);
        unknown.setReceiveDate(new Date());
        return unknown;
    }

    @Override
    public void cleanup() {
    }
}
