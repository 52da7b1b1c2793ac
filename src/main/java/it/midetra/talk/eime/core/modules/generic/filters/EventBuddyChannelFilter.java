package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.event.EventBuddyChannel;

public class EventBuddyChannelFilter implements Filter<Channel> {

    /**
     * <p>
     * Filtra i canali che sono dei tipi buddy-channel applicabili al modulo eime-generic.
     * </p>
     * @see ServiceBuddyChannelFilter
     */
    @Override
    public boolean accept(Channel _channel) {

        // Matching is by runtime type only, so subclasses of EventBuddyChannel also pass; channel
        // properties are not checked.
        return _channel instanceof EventBuddyChannel;
    }
}
