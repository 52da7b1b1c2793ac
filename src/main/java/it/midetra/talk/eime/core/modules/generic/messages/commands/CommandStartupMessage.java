/*
 * Models the startup command as a channel message with no payload, identified only by its type and
 * the inherited action field.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;

/**
 * Message sent on startup
 */
public class CommandStartupMessage extends MutableChannelMessage {
    public static final String TYPE = "startup";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandStartupMessage.class);

    /**
     * Base constructor
     */
    public CommandStartupMessage() {
        // Writes TYPE into the inherited action field, so every instance, clones included, has
        // action set to startup.
        this.action = TYPE;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // A fresh instance is enough as a clone because the class holds no state of its own beyond
        // what the constructor sets.
        return new CommandStartupMessage();
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandStartupMessage) {
            result = super.equals(object);
        }

        return result;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return true;
    }
}
