package it.midetra.talk.eime.core.modules.generic.channels.event;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.FixedContactChannelInfo;

/**
 * Info of the event buddy (EventBuddyChannel): one fixed contact, like the service buddy's
 * (ServiceBuddyChannelInfoImpl). ADDRESS is read by reflection in PersistentChannelInstantiator.
 */
public class EventBuddyChannelInfoImpl extends FixedContactChannelInfo {
    public static String ADDRESS = "xmpp_event";
    private static final String NAME = "Xmpp Event";

    public EventBuddyChannelInfoImpl(Channel channel) {
        super(channel, ADDRESS, NAME);
    }

    public EventBuddyChannelInfoImpl(Channel channel, String identifier) {
        super(channel, identifier, ADDRESS, NAME);
    }
}
