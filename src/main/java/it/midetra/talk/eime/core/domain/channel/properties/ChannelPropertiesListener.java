package it.midetra.talk.eime.core.domain.channel.properties;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * listens to changes in Chat Properties
 * 
 */
public interface ChannelPropertiesListener extends Observer.Listener {

	/**
	 * occurs when a chat-properties attribute changes
	 * 
	 * @param channel
	 */
	public void onChannelPropertiesChanged(Channel channel);

}
