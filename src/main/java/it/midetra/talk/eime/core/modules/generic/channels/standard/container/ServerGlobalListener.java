/*
 * Listens to server-wide events for the StandardChannels container and acts only on received
 * messages. A message from a StandardChannel that is not yet a member makes that channel a saved,
 * initialized member and loads its vCard. Every other event is ignored. initGlobalListener
 * registers it during onInitialize.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.modules.generic.filters.ChannelAddressFilter;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import it.midetra.talk.eime.core.services.server.ServerProtocol;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;

import java.util.Date;

import org.jivesoftware.smack.packet.StanzaError;

class ServerGlobalListener implements GlobalListener {
    private final StandardChannels channels;

    public ServerGlobalListener(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onAckMessageReceived(String messageId) {

    }

    @Override
    public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {

    }

    @Override
    public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage message) {

    }

    @Override
    public void onChannelInfoChanged(Channel channel) {

    }

    @Override
    public void onChannelStateChanged(Channel channel, ChannelMessaging.ChatState state) {

    }

    @Override
    public void onConnected(ServerProtocol protocol) {

    }

    @Override
    public void onDisconnected(ServerProtocol protocol) {

    }

    @Override
    public void onErrorMessageReceived(StanzaError.Type type, String message) {

    }

    @Override
    public void onLastMessageDateReceived(Date date) {

    }

    /**
     * Runs outside the update cycle, so the new member is not put in processingChannels and its
     * vCard result is a GlobalVCardLoadResult.
     */
    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {
        // Add a StandardChannel that is not yet a member of this container
        if(channel != null && channel instanceof StandardChannel) {
            // Looks the address up among this container's members with no search mode given; any
            // match ends handling here.
            Channel c = channels.findFirst(new ChannelAddressFilter(channel.getChannelInfo().getAddress()));
            if(c == null) {
                try {
                    // A failed save is only reported, and the channel is still added as a member.
                    DAO.getInstance().getChannelDAO().save(channel);
                } catch (DaoException e) {
                    ErrorManager.exception(e);
                }
                // Adding before the vCard load means the channel is already a member when
                // GlobalVCardLoadResult fires its info event.
                channels.addMemberAndInitialize((StandardChannel) channel);
                channel.getChannelInfo().load(new GlobalVCardLoadResult(channels, channel));
            }
        }
    }

    @Override
    public void onMessageSent(Channel channel, ChannelMessage message) {

    }

    @Override
    public void onOfflineLoopFinished() {

    }
}
