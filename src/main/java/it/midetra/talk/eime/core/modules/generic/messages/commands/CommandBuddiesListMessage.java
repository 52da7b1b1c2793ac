/*
 * Represents a buddies-list command as a channel message whose only payload is a list of Buddy
 * entries, fixed to the cmd_buddies_list type. The list is set once through the constructor and
 * then read through getBuddies. cloneMessage and equals both build on that single field together
 * with the base-class state.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.commands.models.Buddy;

import java.util.List;

/**
 * Request list of buddies
 */


public class CommandBuddiesListMessage extends MutableChannelMessage {
    public static final String TYPE = "cmd_buddies_list";

    /**
     * Each instance creates its own MessageTypeImpl that pairs the TYPE string with this class,
     * and getType returns it unchanged.
     */
    private MessageType type = new MessageTypeImpl<>(TYPE, CommandBuddiesListMessage.class);

    private List<Buddy> buddies;

    /**
     * Base constructor
     */
    public CommandBuddiesListMessage() {
    }

    /**
     * Base constructor
     */
    public CommandBuddiesListMessage(List<Buddy> buddies) {
        this.buddies = buddies;
    }

    public List<Buddy> getBuddies() {
        return buddies;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The clone receives the same list reference, so changes made to the list show in both
        // messages.
        return new CommandBuddiesListMessage(buddies);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandBuddiesListMessage) {
            CommandBuddiesListMessage that = (CommandBuddiesListMessage) object;
            result = super.equals(object) &&
                    DataChecker.equals(this.buddies, that.getBuddies());
        }

        return result;
    }

}
