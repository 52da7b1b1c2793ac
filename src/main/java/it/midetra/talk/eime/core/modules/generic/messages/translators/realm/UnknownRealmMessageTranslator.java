package it.midetra.talk.eime.core.modules.generic.messages.translators.realm;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.MessageTable;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelUnknownMessage;

/**
 * Reads a stored row of a type no translator is registered for as a ChannelUnknownMessage that
 * keeps the row's type and its payload as JSON.
 */
public class UnknownRealmMessageTranslator extends RealmMessageTranslator {

    public UnknownRealmMessageTranslator() {
        super(ChannelUnknownMessage.class);
    }

    @Override
    protected ChannelMessage newMessage(MessageTable row) {
        return new ChannelUnknownMessage(parse(row.getPayload()), row.getType());
    }

    static JsonObject parse(String payload) {
        if (payload == null) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException notAnObject) {
            JsonObject wrapper = new JsonObject();
            wrapper.addProperty("text", payload);
            return wrapper;
        }
    }
}
