/*
 * Channel properties for the StandardChannels container that always report it as virtual.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;

class VirtualChannelProperties extends BaseChannelProperties {

    public VirtualChannelProperties(StandardChannels outer, Channel channel) {
		super(channel);
	}

	@Override
	public boolean isVirtual() {
		return true;
	}
}
