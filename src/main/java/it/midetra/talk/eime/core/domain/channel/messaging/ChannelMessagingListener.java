/*
 * Callback methods for changed, received, removed and sent message events, registered through the
 * observable of ChannelMessaging.
 */
package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Used to receive the ChannelMessaging events
 */
public interface ChannelMessagingListener extends Observer.Listener {
    void onMessageChanged(final ChannelMessage message);
    void onMessageReceived(final ChannelMessage message);
    void onMessageRemoved(final ChannelMessage message);
    void onMessageSent(final ChannelMessage message);
}
