/*
 * Models a user search request as a channel message that carries a list of user strings, fixed to
 * the cmd_search_users type. The list is set only by the constructor, and cloning, equality and
 * the getter all work from that one field together with the base-class state.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

import java.util.List;

/**
 * Message used to request search for users on server
 */
public class CommandSearchUsersMessage extends MutableChannelMessage {
    public static final String TYPE = "cmd_search_users";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandSearchUsersMessage.class);

    private List<String> userList;

    /**
     * Base constructor
     */
    public CommandSearchUsersMessage() {
    }

    /**
     * Custom constructor
     *
     * @param userList List of users to search in the platform
     */
    public CommandSearchUsersMessage(List<String> userList) {
        this.userList = userList;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // The clone shares the same list instance; it does not get a copy.
        return new CommandSearchUsersMessage(userList);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandSearchUsersMessage) {
            CommandSearchUsersMessage that = (CommandSearchUsersMessage) object;
            // Both sides are read through getUserList, so an override of the getter in a subclass
            // would affect both sides of the comparison.
            result = super.equals(object) &&
                    DataChecker.equals(this.getUserList(), that.getUserList());
        }

        return result;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public List<String> getUserList() {
        return userList;
    }

    @Override
    public Boolean isVolatile() {
        return false;
    }
}
