/*
 * Wraps an arbitrary model object of type T as a chat_generic channel message that reports itself
 * volatile. The model is set once by a constructor and has no setter. The full constructor rejects
 * a null model with IllegalArgumentException, while the single-argument one accepts null.
 */
package it.midetra.talk.eime.core.modules.generic.messages;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;

import java.util.Date;

public class ChannelGenericMessage<T> extends MutableChannelMessage {
    public static final String TYPE = "chat_generic";

    private MessageType type = new MessageTypeImpl<>(TYPE, ChannelGenericMessage.class);

    private T model;

    public ChannelGenericMessage(T model) {
        this.model = model;
    }

    public T getModel() {
        return model;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    /**
     * Always true, whatever the model holds.
     */
    @Override
    public Boolean isVolatile() {
        return true;
    }

    /**
     * Returns null instead of a copy, so callers that clone this message receive no object.
     */
    @Override
    public ChannelMessage cloneMessage() {
        return null;
    }

    public ChannelGenericMessage(String id, String sender, String recipient, Channel fromChannel, Channel toChannel, Date createdAt, Date updatedAt, MessageProperties messageProperties, String requestId, T model) {
        super(id, sender, recipient, fromChannel, toChannel, createdAt, updatedAt, messageProperties, requestId);
        if (model == null)
            throw new IllegalArgumentException();
        this.model = model;
    }
}
