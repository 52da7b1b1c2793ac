/*
 * Messaging for the parent dynamic buddy channel that defers entirely to
 * ChildChannelMessagingImpl, except that every outgoing message is set to request a receipt before
 * it is handed to the superclass send.
 */
package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * {@link it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging} implementation for the parent dynamic buddy channel.
 *
 * @see ParentDynamicBuddyChannel
 */
public class ParentDynamicBuddyChannelMessagingImpl extends ChildChannelMessagingImpl {

    public static final String TAG = ParentDynamicBuddyChannelMessagingImpl.class.getSimpleName();

    public ParentDynamicBuddyChannelMessagingImpl(Channel channel) {
        super(channel);
    }

    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {
        // Pure delegation; received messages take exactly the superclass path.
        super.onMessageReceived(channel, message);
    }

    @Override
    public void sendMessage(ChannelMessage message, Result listener) {
        // Request receipt by default
        message.getProperties().setReceiptStatus(MessageProperties.ReceiptStatus.REQUESTED);

        // The receipt status is set before the superclass sends the message, so the sent
        // properties already carry it, and any status the caller had set is overwritten.
        super.sendMessage(message, listener);
    }

}
