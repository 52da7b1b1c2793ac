package it.midetra.talk.eime.core.domain.center;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;

/**
 * The center's info: its own listeners also hear the info events of every channel in the center,
 * through childInfoListener, which the center adds to each child's info.
 */
class ChannelsCenterInfoImpl extends BaseChannelInfo {
    final ChannelInfoListener childInfoListener = new ChannelsCenterInfoImpl$1(this);

    ChannelsCenterInfoImpl(Channel center) {
        super(center);
    }
}
