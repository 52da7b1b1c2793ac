/*
 * Accepts a Channel only when it is a DeaChannels instance; a null channel is rejected, since
 * instanceof yields false for null.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.filters;

import it.midetra.talk.eime.core.customerspecific.config.dea.container.DeaChannels;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;

public class DeaChannelsFilter implements Filter<Channel> {

    @Override
    public boolean accept(Channel channel) {
        return (channel instanceof DeaChannels);
    }
}
