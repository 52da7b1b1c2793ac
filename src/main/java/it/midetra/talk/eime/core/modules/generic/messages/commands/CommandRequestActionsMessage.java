/*
 * Wraps a request for actions as a channel message that holds a list of Bubble entries and a
 * request action type string. Both are fixed at construction and exposed only through getters. The
 * message reports itself as volatile, and cloneMessage and equals work from these fields plus the
 * base-class state.
 */
package it.midetra.talk.eime.core.modules.generic.messages.commands;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageType;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageTypeImpl;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessage;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.modules.generic.messages.commands.models.Bubble;

import java.util.List;

public class CommandRequestActionsMessage extends MutableChannelMessage {
    public static final String TYPE = "cmd_request_actions";

    private MessageType type = new MessageTypeImpl<>(TYPE, CommandRequestActionsMessage.class);

    private List<Bubble> bubbles;
    private String requestActionType;

    /**
     * Base constructor
     */
    public CommandRequestActionsMessage() {
    }

    /**
     * Base constructor
     */
    public CommandRequestActionsMessage(List<Bubble> bubbleList, String type) {
        // The String parameter named type fills requestActionType, while the MessageType field
        // keeps its default built from TYPE.
        this.bubbles = bubbleList;
        this.requestActionType = type;
    }

    public List<Bubble> getBubbles() {
        return bubbles;
    }

    public String getRequestActionType() {
        return requestActionType;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public Boolean isVolatile() {
        return true;
    }

    @Override
    public ChannelMessage cloneMessage() {
        // Passes the same bubbles list reference and action type string, so the clone shares the
        // list.
        return new CommandRequestActionsMessage(bubbles, requestActionType);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof CommandRequestActionsMessage) {
            CommandRequestActionsMessage that = (CommandRequestActionsMessage) object;
            // Only bubbles is compared beyond the base class, so two messages with equal bubbles
            // but different requestActionType values are equal.
            result = super.equals(object) &&
                    DataChecker.equals(this.bubbles, that.getBubbles());
        }

        return result;
    }


}
