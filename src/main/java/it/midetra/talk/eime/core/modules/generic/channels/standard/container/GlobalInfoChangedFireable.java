/*
 * Notifies each info listener of the container that a given channel's info changed;
 * GlobalVCardLoadResult fires it after a vCard loads.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class GlobalInfoChangedFireable implements Observer.Fireable<ChannelInfoListener> {
    private final Channel channel;

    public GlobalInfoChangedFireable(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        // A null listener is skipped rather than called.
        if (listener != null) {
            listener.onInfoChanged(channel);
        }
    }
}
