/*
 * Accepts only a StandardChannel that has a name and whose identifier is in the list given to the
 * constructor.
 */
package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

import java.util.ArrayList;

public class MembersChannelsFilter implements Filter<Channel> {

    /**
     * The caller's list is stored as it is, not copied, so later changes to that list change what
     * is accepted.
     */
    private final ArrayList<String> channelsIds;

    public MembersChannelsFilter(ArrayList<String> _channelsIds) {

        this.channelsIds = _channelsIds;
    }

    @Override
    public boolean accept(Channel _channel) {

        // The list lookup is a linear contains scan and runs last, only for named
        // StandardChannels.
        return          _channel instanceof StandardChannel &&
                        _channel.getChannelInfo().getName() != null &&
                        this.channelsIds.contains(_channel.getChannelInfo().getIdentifier());
    }
}
