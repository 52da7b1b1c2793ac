/*
 * Gives the fixed service contact its address and name and loads it from the server. load asks for
 * the channel without an avatar download, loading its children into the channel. It passes
 * ChannelLoadResult, which stores the loaded channel through the channel DAO and then answers the
 * caller's result. The caller only ever gets success with null or a failure, never the channel
 * itself.
 */
package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.FixedContactChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

/**
 * Info of the service buddy: the server's "xmpp_service" contact that ServiceBuddyChannel adds to
 * the roster (no avatar). Loading it reads it from the server and stores it (ChannelLoadResult).
 */
public class ServiceBuddyChannelInfoImpl extends FixedContactChannelInfo {
    /**
     * Both constructors pass this to FixedContactChannelInfo as the contact's address, together
     * with NAME.
     */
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
                ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL, new ChannelLoadResult(this, result));
    }

    static class ChannelLoadResult extends Result {
        public final ServiceBuddyChannelInfoImpl impl;
        public final Result callback;

        public ChannelLoadResult(ServiceBuddyChannelInfoImpl implVar, Result result) {
            this.impl = implVar;
            this.callback = result;
        }

        @Override
        public void onSuccess(Object response) {
            // A null response means there is nothing to store, so the channel is not saved and the
            // caller still hears success with null.
            if (response == null) {
                if (this.callback != null) {
                    this.callback.success(null);
                    return;
                }
                return;
            }
            try {
                // The save runs only after a non-null response. A DaoException goes to
                // ErrorManager, and the caller gets failure with null rather than the exception.
                DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
            } catch (DaoException e) {
                ErrorManager.exception(e);
                if (this.callback != null) {
                    this.callback.failure(null);
                    return;
                }
                return;
            }
            if (this.callback != null) {
                this.callback.success(null);
            }
        }

        @Override
        public void onFail(Object failure) {
            // A server failure is passed on unchanged, and nothing is saved.
            if (this.callback != null) {
                this.callback.failure(failure);
            }
        }
    }
}
