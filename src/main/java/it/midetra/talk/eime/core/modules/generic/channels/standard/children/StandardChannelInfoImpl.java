package it.midetra.talk.eime.core.modules.generic.channels.standard.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.RemoteAvatar;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

import java.io.File;

/**
 * Info of a contact's channel: it follows the server's events for the channel
 * (StandardChannelInfoImpl$1), loads the channel's vCard from the server and stores it
 * (StandardChannelInfoImpl$3), and words the contact's last access (StandardChannelInfoImpl$2).
 */
public class StandardChannelInfoImpl extends BaseChannelInfo {

    public StandardChannelInfoImpl(Channel channel) {
        super(channel);
        listen();
    }

    public StandardChannelInfoImpl(Channel channel, String identifier, String address, String serverAddress,
                                   String name, String otherName, String status) {
        super(channel, identifier, address, serverAddress, name, otherName, status);
        listen();
    }

    private void listen() {
        Server.getInstance().registerEventsListener(new StandardChannelInfoImpl$1(this), getChannel());
    }

    /** Deletes the avatar's downloaded files. */
    static void clearAvatarFile(StandardChannelInfoImpl impl, RemoteAvatar avatar) {
        if (avatar == null) {
            return;
        }
        File file = avatar.getAvatar();
        if (file != null && file.exists()) {
            file.delete();
        }
        File thumb = avatar.getThumbAvatar();
        if (thumb != null && thumb.exists()) {
            thumb.delete();
        }
    }

    /** Loads the channel (and its avatar) from the server and stores it. */
    @Override
    public void load(Result result) {
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.COMPLETE,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new StandardChannelInfoImpl$3(this, result));
    }

    /** The contact's last access, worded ("online", "today at ..."). */
    @Override
    public void getLastAccess(Result result) {
        Server.getInstance().loadAccess(getChannel(), new StandardChannelInfoImpl$2(this, result));
    }
}
