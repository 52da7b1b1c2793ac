package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * The info of the user's own profile: loading it reads the profile from the server; a change that
 * arrives is sent back to the server as the user's personal info, then told to the listeners.
 */
public class UserProfileInfoImpl extends BaseChannelInfo {

    public UserProfileInfoImpl(Channel profile) {
        super(profile);
    }

    public UserProfileInfoImpl(Channel profile, String identifier, String address, String serverAddress,
                               String name, String otherName, String status) {
        super(profile, identifier, address, serverAddress, name, otherName, status);
    }

    @Override
    public void load(Result result) {
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.COMPLETE,
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new InfoUpdateResult(this, result));
    }

    /** Sends the profile's info to the server; on success the info listeners hear of the change. */
    void notifyServerForPersonalInfoChanged(final Result result) {
        Server.getInstance().updateChannel(getChannel(), UserProfile.UpdateChannelAvatarAction.NO_AVATAR_CHANGES, new Result() {
            @Override
            public void onSuccess(Object data) {
                getObserver().fire(new InfoChangedFireable(UserProfileInfoImpl.this));
                if (result != null) {
                    result.success(getChannel());
                }
            }

            @Override
            public void onFail(Object error) {
                if (result != null) {
                    result.failure(error);
                }
            }
        });
    }
}
