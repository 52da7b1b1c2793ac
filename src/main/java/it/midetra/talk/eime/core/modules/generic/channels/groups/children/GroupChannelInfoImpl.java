package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * Info of a group: it follows the server's events for the group (ChannelInfoListenerAdapter);
 * loading it reads the group from the server, then downloads the group's avatar thumbnail
 * (ForwardingResult, AvatarDownloadResult).
 */
public class GroupChannelInfoImpl extends BaseChannelInfo {

    public GroupChannelInfoImpl(Channel channel) {
        super(channel);
        listen();
    }

    public GroupChannelInfoImpl(Channel channel, String primaryKey, String address, String serverAddress,
                                String name, String otherName, String status) {
        super(channel, primaryKey, address, serverAddress, name, otherName, status);
        listen();
    }

    private void listen() {
        Server.getInstance().registerEventsListener(new ChannelInfoListenerAdapter(this), getChannel());
    }

    @Override
    public void load(Result result) {
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.NO_DOWNLOAD,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new ForwardingResult(this, result));
    }

    /** Downloads the group's avatar thumbnail, if it has one, and keeps it. */
    void doUpdate(Result result) {
        RemoteAvatar avatar = getAvatar() instanceof RemoteAvatar ? (RemoteAvatar) getAvatar() : null;
        String url = avatar == null ? null : avatar.getThumbUrl();
        if (url == null) {
            if (result != null) {
                result.success(null);
            }
            return;
        }
        Server.getInstance().downloadFile(url, new AvatarDownloadResult(this, url, result));
    }
}
