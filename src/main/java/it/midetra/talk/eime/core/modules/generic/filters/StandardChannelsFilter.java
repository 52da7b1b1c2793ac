package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.standard.container.StandardChannels;

public class StandardChannelsFilter implements Filter<Channel> {

    /**
     * <p>
     * Filtra i canali che sono instanze della classe {@link StandardChannels}
     * </p>
     */
    @Override
    public boolean accept(Channel _channel) {

        // Matches the StandardChannels container type, not the individual StandardChannel
        // children.
        return _channel instanceof StandardChannels;
    }
}
