/*
 * When fired, tells each info listener that the channel behind the adapter's info object changed,
 * looking the channel up at that moment.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class InfoChangedFireable implements Observer.Fireable<ChannelInfoListener> {

    private final ChannelInfoListenerAdapter adapter;

    public InfoChangedFireable(ChannelInfoListenerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        listener.onInfoChanged(adapter.impl.getChannel());
    }
}
