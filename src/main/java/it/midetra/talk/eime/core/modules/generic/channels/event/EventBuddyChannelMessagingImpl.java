/*
 * Gives the event buddy a conversation that behaves exactly as ChildChannelMessagingImpl, adding
 * only a constructor that passes the channel through.
 */
package it.midetra.talk.eime.core.modules.generic.channels.event;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * The conversation with the event buddy.
 */
public class EventBuddyChannelMessagingImpl extends ChildChannelMessagingImpl {

    public EventBuddyChannelMessagingImpl(Channel channel) {
        super(channel);
    }
}
