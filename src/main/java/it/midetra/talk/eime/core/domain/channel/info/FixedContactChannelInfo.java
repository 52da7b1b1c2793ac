package it.midetra.talk.eime.core.domain.channel.info;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;

/**
 * Info of a buddy that is one fixed contact (the service and event buddies): its address is also
 * its server address and its name its alternate name; it has no status and no avatar.
 */
public abstract class FixedContactChannelInfo extends DefaultMutableChannelInfo {
    private final String address;
    private final String name;
    private String payload;

    protected FixedContactChannelInfo(Channel channel, String address, String name) {
        super(channel);
        this.address = address;
        this.name = name;
    }

    protected FixedContactChannelInfo(Channel channel, String identifier, String address, String name) {
        super(channel, identifier);
        this.address = address;
        this.name = name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getServerAddress() {
        return address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlternateName() {
        return name;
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
