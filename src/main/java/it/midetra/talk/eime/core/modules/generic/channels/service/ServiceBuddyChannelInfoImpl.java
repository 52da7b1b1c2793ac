package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.DefaultMutableChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * Info of the service buddy: the server's "xmpp_service" contact that ServiceBuddyChannel adds to
 * the roster. Loading it reads it from the server and stores it (ServiceBuddyChannelInfoImpl$1).
 */
public class ServiceBuddyChannelInfoImpl extends DefaultMutableChannelInfo {
    public static String ADDRESS = "xmpp_service";
    private static final String NAME = "Xmpp Service";

    private String payload;

    public ServiceBuddyChannelInfoImpl(Channel channel) {
        super(channel);
    }

    public ServiceBuddyChannelInfoImpl(Channel channel, String identifier) {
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

    /** The service buddy has no avatar. */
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

    @Override
    public void load(Result result) {
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.NO_DOWNLOAD,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new ServiceBuddyChannelInfoImpl$1(this, result));
    }
}
