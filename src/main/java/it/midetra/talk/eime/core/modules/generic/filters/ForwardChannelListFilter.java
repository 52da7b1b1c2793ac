/*
 * Accepts channels for the forward list: never a UserProfile or a virtual channel; beyond that,
 * any active channel, or an inactive StandardChannel that has a name.
 */
package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

public class ForwardChannelListFilter implements Filter<Channel> {

    @Override
    public boolean accept(Channel _channel) {

        // The StandardChannel test runs before getName, so inactive channels of other types are
        // rejected without their name being read.
        return !(_channel instanceof UserProfile) &&
                !_channel.getChannelProperties().isVirtual() &&
                (_channel.getChannelProperties().isActive() ||
                        ((_channel instanceof StandardChannel) &&
                        _channel.getChannelInfo().getName() != null));
    }
}
