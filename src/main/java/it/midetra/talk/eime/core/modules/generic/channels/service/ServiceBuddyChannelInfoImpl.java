package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.FixedContactChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * Info of the service buddy: the server's "xmpp_service" contact that ServiceBuddyChannel adds to
 * the roster (no avatar). Loading it reads it from the server and stores it (ServiceBuddyChannelInfoImpl$1).
 */
public class ServiceBuddyChannelInfoImpl extends FixedContactChannelInfo {
    public static String ADDRESS = "xmpp_service";
    private static final String NAME = "Xmpp Service";

    public ServiceBuddyChannelInfoImpl(Channel channel) {
        super(channel, ADDRESS, NAME);
    }

    public ServiceBuddyChannelInfoImpl(Channel channel, String identifier) {
        super(channel, identifier, ADDRESS, NAME);
    }

    @Override
    public void load(Result result) {
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.NO_DOWNLOAD,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new ServiceBuddyChannelInfoImpl$1(this, result));
    }
}
