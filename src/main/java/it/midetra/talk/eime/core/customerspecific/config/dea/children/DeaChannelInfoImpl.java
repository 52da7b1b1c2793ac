/*
 * Loads a DEA channel's info from the server with the complete avatar download, loading children
 * into the channel. When the server returns a value, the whole channel is saved through the
 * channel DAO. The outcome goes to an optional handler.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;

class DeaChannelInfoImpl extends BaseChannelInfo {

    public DeaChannelInfoImpl(Channel channel) {
        super(channel);
    }

    public DeaChannelInfoImpl(Channel channel, final String identifier, final String address, final String serverAddress, final String name, final String otherName, String status) {
        super(channel, identifier, address, serverAddress, name, otherName, status);
    }

    @Override
    public void load(final Result handler) {
        // The reply arrives asynchronously. The handler may be null, so every call to it is
        // guarded.
        Server.getInstance().loadChannel(getChannel(),
                ServerInterface.DownloadChannelAvatarAction.COMPLETE, ServerInterface.LoadChannelChildrenAction.LOAD_TO_CHANNEL,
                new Result() {
                    @Override
                    public void onSuccess(Object val) {
                        // A null server value means nothing was loaded: success is reported
                        // without saving.
                        if (val == null) {
                            if (handler != null) {
                                handler.success(null);
                            }
                            return;
                        }
                        try {
                            // On a save failure, the exception goes to ErrorManager and the
                            // handler gets failure with a null error instead of success.
                            DAO.getInstance().getChannelDAO().save(getChannel());
                        } catch (DaoException e) {
                            ErrorManager.exception(e);
                            if (handler != null) {
                                handler.failure(null);
                            }
                            return;
                        }
                        if (handler != null) {
                            handler.success(null);
                        }
                    }

                    @Override
                    public void onFail(Object error) {
                        if (handler != null) {
                            handler.failure(error);
                        }
                    }
                });
    }
}
