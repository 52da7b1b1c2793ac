package it.midetra.talk.eime.core.modules.generic.channels.event;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.DefaultMutableChannelInfo;

/**
 * Info of the event buddy (EventBuddyChannel): one fixed contact, like the service buddy's
 * (ServiceBuddyChannelInfoImpl). ADDRESS is read by reflection in PersistentChannelInstantiator.
 */
public class EventBuddyChannelInfoImpl extends DefaultMutableChannelInfo {
    public static String ADDRESS = "xmpp_event";
    private static final String NAME = "Xmpp Event";

    private String payload;

    public EventBuddyChannelInfoImpl(Channel channel) {
        super(channel);
    }

    public EventBuddyChannelInfoImpl(Channel channel, String identifier) {
        super(channel, identifier);
    }

    @Override
    public String getAddress() {
        return ADDRESS;
    }

    @Override
    public String getServerAddress() {
        return ADDRESS;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getAlternateName() {
        return NAME;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public ChannelAvatar getAvatar() {
        return null;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }
}
