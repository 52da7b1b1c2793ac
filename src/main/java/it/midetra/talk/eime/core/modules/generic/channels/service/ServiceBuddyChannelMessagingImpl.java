package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * The conversation with the service buddy (the server's service messages).
 */
public class ServiceBuddyChannelMessagingImpl extends ChildChannelMessagingImpl {

    public ServiceBuddyChannelMessagingImpl(Channel channel) {
        super(channel);
    }
}
