/*
 * Messaging for a conversation with one contact, taking all its behaviour from
 * ChildChannelMessagingImpl for the channel it is given.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * The conversation with a contact.
 */
public class StandardChildChannelMessagingImpl extends ChildChannelMessagingImpl {

    public StandardChildChannelMessagingImpl(Channel channel) {
        super(channel);
    }
}
