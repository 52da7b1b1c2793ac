/*
 * Notifies each info listener of the container that a member StandardChannel's info changed;
 * ChannelInfoForwarder fires it.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

class InfoChangedFireable implements Observer.Fireable<ChannelInfoListener> {
    private final StandardChannel standardChannel;

    public InfoChangedFireable(StandardChannel standardChannel) {
        this.standardChannel = standardChannel;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        // A null listener is skipped rather than called.
        if (listener != null) {
            listener.onInfoChanged(standardChannel);
        }
    }
}
