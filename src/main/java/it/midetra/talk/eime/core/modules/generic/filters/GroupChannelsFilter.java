/*
 * Accepts a channel only when it is a GroupChannels instance or a subclass of it; its properties
 * and info are never read.
 */
package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.groups.container.GroupChannels;

public class GroupChannelsFilter implements Filter<Channel> {

    @Override
    public boolean accept(Channel _channel) {

        return _channel instanceof GroupChannels;
    }
}
