/*
 * Tells channel properties listeners that the properties of a channel changed, passing the channel
 * captured when the notifier was built.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelPropertiesListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class ChannelPropertiesNotifier implements Observer.Fireable<ChannelPropertiesListener> {

    private final GroupChildChannelMessagingImpl impl;
    private final Channel channel;

    public ChannelPropertiesNotifier(GroupChildChannelMessagingImpl impl, Channel channel) {
        this.impl = impl;
        this.channel = channel;
    }

    @Override
    public void onFire(ChannelPropertiesListener listener) {
        // Null listeners are skipped.
        if (listener != null) {
            listener.onChannelPropertiesChanged(channel);
        }
    }

}
