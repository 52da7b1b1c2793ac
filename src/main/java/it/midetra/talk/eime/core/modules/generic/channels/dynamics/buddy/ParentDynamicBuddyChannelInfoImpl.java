/*
 * Supplies constant identity values for the parent dynamic buddy channel and drives its sync. load
 * asks the server to load the channel with its children, then parses any payload stored through
 * setPayload as DynamicsBuddy JSON, hands it to ParentDynamicBuddyChannel.manageDynamicsBuddy, and
 * saves the channel before reporting to the caller.
 */
package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.DefaultMutableChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.dynamics.models.DynamicsBuddy;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * {@link it.midetra.talk.eime.core.domain.channel.info.ChannelInfo} implementation for {@link ParentDynamicBuddyChannel}.
 *
 */
public class ParentDynamicBuddyChannelInfoImpl  extends DefaultMutableChannelInfo {

    /**
     * getAddress returns this value whatever address is stored, and it matches the roster key used
     * in ParentDynamicBuddyChannel.onUpdate.
     */
    public static String ADDRESS = "test3";
    String payload;

    public ParentDynamicBuddyChannelInfoImpl(Channel channel) {
        super(channel);

    }

    @Override
    public String getAddress() {
        return ADDRESS;
    }

    @Override
    public String getAlternateName() {
        return "Buddy Parent Dynamic";
    }

    /**
     * A null avatar here does not affect the child channels, whose RemoteAvatar objects come from
     * their own info.
     */
    @Override
    public ChannelAvatar getAvatar() {
        return null;
    }

    @Override
    public String getName() {
        return "Buddy Parent Dynamic";
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public String getServerAddress() {
        return null;
    }

    @Override
    public String getStatus() {
        return "Buddy Parent Dynamic";
    }

    @Override
    public void load(final Result result) {

        // The server loads the channel with its children placed into it and does not download an
        // avatar.
        Server.getInstance().loadChannel(getChannel(), ServerInterface.DownloadChannelAvatarAction.NO_DOWNLOAD, ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new Result<Channel, Object>() {
            @Override
            public void onSuccess(Channel result2) {

                // A null channel from the server counts as success, with no payload sync and no
                // save.
                if (result2 == null) {

                    if (result != null)
                        result.success(null);

                    return;
                }

                // The payload is not cleared after use, so every later load applies the same JSON
                // again until setPayload replaces it.
                if (payload != null) {

                    EIMeLogger.d(payload);
                    Gson gson = GsonManager.getInstance().getGsonBuilder().setPrettyPrinting().create();

                    // A JSON parse error or a failed cast is only reported; execution goes on to
                    // save the channel and report success.
                    try {
                        DynamicsBuddy dynamicsBuddy = gson.fromJson(payload, DynamicsBuddy.class);
                        ParentDynamicBuddyChannel parentDynamicBuddyChannel = (ParentDynamicBuddyChannel) getChannel();
                        if(dynamicsBuddy!=null&&parentDynamicBuddyChannel!=null) {
                            parentDynamicBuddyChannel.manageDynamicsBuddy(dynamicsBuddy);

                        }

                    } catch (Exception e) {
                        ErrorManager.exception(e);
                    }

                }

                // A failed save is the only case that reports failure after the server load
                // succeeded, and it passes null instead of an error object.
                try {
                    DAO.getInstance().getChannelDAO().save(getChannel());
                } catch (DaoException e) {
                    ErrorManager.exception(e);

                    if (result != null)
                        result.failure(null);

                    return;
                }

                if (result != null)
                    result.success(null);
            }

            @Override
            public void onFail(Object error) {
                if (result != null)
                    result.failure(error);
            }
        });


    }

    @Override
    public void setPayload(String payload) {
        this.payload = payload;
    }

    @SuppressWarnings("unused")
    public ParentDynamicBuddyChannelInfoImpl(Channel channel, String primaryKey) {
        super(channel, primaryKey);
    }
}
