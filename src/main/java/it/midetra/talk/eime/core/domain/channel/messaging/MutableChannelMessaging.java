package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * MutableChannelMessaging adds the operations needed to update a channel's messaging state.
 */
public interface MutableChannelMessaging extends ChannelMessaging {
    /**
     * Adds the observer side of the messaging events and setters for values ChannelMessaging only
     * exposes for reading.
     */
    Observer<ChannelMessagingListener> getMessagingObserver();
    void setLastMessage(ChannelMessage lastMessage);
    void setUnReadMessagesCount(Integer unReadMessagesCount);
}
