/*
 * Sends the same info-changed notification as InfoChangedFireable, but built straight from a group
 * channel info object rather than through the listener adapter. The channel is read when the
 * notifier fires.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class InfoChangedNotifier implements Observer.Fireable<ChannelInfoListener> {

    private final GroupChannelInfoImpl impl;

    public InfoChangedNotifier(GroupChannelInfoImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        listener.onInfoChanged(impl.getChannel());
    }
}
