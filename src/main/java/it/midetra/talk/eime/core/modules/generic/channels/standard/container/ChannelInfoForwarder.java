/*
 * Relays info changes of one member StandardChannel to the listeners of the StandardChannels
 * container's own info observer as an InfoChangedFireable.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

class ChannelInfoForwarder implements ChannelInfoListener {
    private final StandardChannels channels;
    private final StandardChannel standardChannel;

    ChannelInfoForwarder(StandardChannels channels, StandardChannel channel) {
        this.channels = channels;
        this.standardChannel = channel;
    }

    /**
     * Availability and chat-state changes of the member are not forwarded.
     */
    @Override
    public void onAvailabilityChanged(final Channel channel, Channel.ChannelAvailability availability) {
    }

    /**
     * The event carries the member bound at construction, not the channel argument from the
     * caller.
     */
    @Override
    public void onInfoChanged(Channel channel) {
        ((Observer) channels.getChannelInfo().getObserver()).fire(new InfoChangedFireable(standardChannel));
    }

    @Override
    public void onStateChanged(final Channel channel, ChannelMessaging.ChatState state) {
    }
}
