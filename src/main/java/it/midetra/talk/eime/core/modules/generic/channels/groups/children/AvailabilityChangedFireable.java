/*
 * Carries a channel availability change to info listeners. When the observer fires it, each
 * listener receives the adapter's current channel together with the availability captured at
 * construction.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class AvailabilityChangedFireable implements Observer.Fireable<ChannelInfoListener> {

    private final ChannelInfoListenerAdapter adapter;
    private final Channel.ChannelAvailability availability;

    public AvailabilityChangedFireable(ChannelInfoListenerAdapter adapter, Channel.ChannelAvailability availability) {
        this.adapter = adapter;
        this.availability = availability;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        // The channel is resolved through adapter.impl when the event fires, not when the fireable
        // is built.
        listener.onAvailabilityChanged(adapter.impl.getChannel(), availability);
    }
}
