/*
 * Relays info events from the channels of a center to the center's own info listeners.
 * BaseChannelInfo supplies the observer, and ChildInfoListener turns each child callback into a
 * Fireable handed to that observer. A listener registered once on the center therefore hears
 * availability, info and chat-state changes of any child.
 */
package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * The center's info: its own listeners also hear the info events of every channel in the center,
 * through childInfoListener, which the center adds to each child's info.
 */
class ChannelsCenterInfoImpl extends BaseChannelInfo {
    /**
     * Created once per center info and shared by all children, since it holds no per-child state;
     * the child is told apart by the channel argument of each callback.
     */
    final ChannelInfoListener childInfoListener = new ChildInfoListener(this);

    ChannelsCenterInfoImpl(Channel center) {
        super(center);
    }

    static class ChildInfoListener implements ChannelInfoListener {
        public final ChannelsCenterInfoImpl center;

        public ChildInfoListener(ChannelsCenterInfoImpl channelsCenterInfoImpl) {
            this.center = channelsCenterInfoImpl;
        }

        public void onAvailabilityChanged(final Channel channel, final Channel.ChannelAvailability availability) {
            // The child channel, not the center, is passed on, so center listeners learn which
            // child changed; the parameters are final so the anonymous Fireable can capture them.
            this.center.getObserver().fire(new Observer.Fireable<ChannelInfoListener>() {
                public void onFire(final ChannelInfoListener channelInfoListener) {
                    // A null entry among the center's listeners is skipped rather than called.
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
}
