package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.service.ServiceBuddyChannel;

public class ServiceBuddyChannelFilter implements Filter<Channel> {

    /**
     * <p>
     * Filtra i canali che sono dei tipi buddy-channel applicabili al modulo eime-generic.
     * </p>
     */
    @Override
    public boolean accept(Channel _channel) {

        // Type check only, so subclasses of ServiceBuddyChannel also pass; the active and virtual
        // flags are ignored.
        return _channel instanceof ServiceBuddyChannel;
    }
}
