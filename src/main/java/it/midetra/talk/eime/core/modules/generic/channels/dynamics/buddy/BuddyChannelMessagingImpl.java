package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * The conversation with a buddy, with the message the buddy's info offers to start it.
 */
public class BuddyChannelMessagingImpl extends ChildChannelMessagingImpl {
    private String defaultMessage;

    public BuddyChannelMessagingImpl(Channel channel) {
        super(channel);
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }
}
