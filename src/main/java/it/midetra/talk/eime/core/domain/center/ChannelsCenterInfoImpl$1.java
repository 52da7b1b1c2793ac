package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Forwards every channel info event to the listeners on the center's observer, passing the channel
 * and the new values through unchanged. One subscription on the center therefore receives events
 * from every channel that uses this listener.
 */
class ChannelsCenterInfoImpl$1 implements ChannelInfoListener {
    public final ChannelsCenterInfoImpl center;

    public ChannelsCenterInfoImpl$1(ChannelsCenterInfoImpl channelsCenterInfoImpl) {
        this.center = channelsCenterInfoImpl;
    }

    public void onAvailabilityChanged(final Channel channel, final Channel.ChannelAvailability availability) {
        this.center.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
            public void onFire(final ChannelInfoListener channelInfoListener) {
                // Null entries in the observer are skipped and never called.
                if (channelInfoListener != null) {
                    channelInfoListener.onAvailabilityChanged(channel, availability);
                }
            }
        });
    }

    public void onInfoChanged(final Channel channel) {
        this.center.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
            public void onFire(final ChannelInfoListener channelInfoListener) {
                if (channelInfoListener != null) {
                    channelInfoListener.onInfoChanged(channel);
                }
            }
        });
    }

    public void onStateChanged(final Channel channel, final ChannelMessaging.ChatState state) {
        this.center.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
            public void onFire(final ChannelInfoListener channelInfoListener) {
                if (channelInfoListener != null) {
                    channelInfoListener.onStateChanged(channel, state);
                }
            }
        });
    }
}
