/*
 * A non-volatile channel message of type "adam_service" that carries only what BaseMessage holds:
 * an optional service action list and payload, or the full set of routing fields. Every
 * constructor builds the same MessageTypeImpl, so getType identifies the message as this class
 * however it was created.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.DataPayload;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;

import java.util.Date;
import java.util.List;

public class AdamServiceMessage<T extends DataPayload> extends BaseMessage {
    /**
     * Type key paired with this class in the MessageTypeImpl built by each constructor.
     */
    public static final String TYPE = "adam_service";

    private MessageType type;

    public AdamServiceMessage() {
        super();
        type = new MessageTypeImpl<>(TYPE, AdamServiceMessage.class);
    }

    /**
     * The raw List is handed to BaseMessage as is, so the type of its elements is not checked at
     * this point.
     */
    public AdamServiceMessage(List adamActions, DataPayload payload) {
        super(adamActions, payload);
        type = new MessageTypeImpl<>(TYPE, AdamServiceMessage.class);
    }

    public AdamServiceMessage(String id, String senderId, String recipientId, Channel from, Channel to, Date sended, Date delivered, MessageProperties properties, String body) {
        super(id, senderId, recipientId, from, to, sended, delivered, properties, body);
        type = new MessageTypeImpl<>(TYPE, AdamServiceMessage.class);
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Returns a new empty instance: no ids, actions or payload are carried over, only the
        // type.
        return new AdamServiceMessage<T>();
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // The type check runs first, so a different message subclass with equal base fields is
        // never equal; the base comparison decides the rest.
        if(!(obj instanceof AdamServiceMessage)){return false;}
        return super.equals(obj);
    }
}
