package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Channel info listener interface
 */
public interface ChannelInfoListener extends Observer.Listener {

    /**
     * Callback for channel informations changing
     * @param channel the changed channel
     */
    void onInfoChanged(final Channel channel);

    /**
     * Callback for changing channel's availability status
     * @param channel the related channel
     * @param availability the availability state
     */
    void onAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability);

    /**
     * Callback for changing state in a chat
     * @param channel the related channel
     * @param state the new state
     */
    void onStateChanged(Channel channel, ChannelMessaging.ChatState state);

}
