/*
 * Server event listener that acts only on message dates. It records the last message date it
 * receives, and when the offline loop finishes it copies that date into a second key and asks the
 * message DAO to remove messages in the REMOVING state. onConnected only logs, and every other
 * callback does nothing.
 */
package it.midetra.talk.eime.core.services;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.server.ServerProtocol;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;

import java.util.Date;

import org.jivesoftware.smack.packet.StanzaError;

class SettingsGlobalListener implements GlobalListener {

    private final SettingsImpl settings;

    public SettingsGlobalListener(SettingsImpl settings) {
        this.settings = settings;
    }

    @Override
    public void onConnected(ServerProtocol serverProtocol) {
        EIMeLogger.i("onConnectedSettings", "onConnected");
    }

    @Override
    public void onChannelInfoChanged(Channel channel) {

    }

    @Override
    public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage vCard) {

    }

    @Override
    public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {

    }

    @Override
    public void onChannelStateChanged(Channel channel, ChannelMessaging.ChatState chatState) {

    }

    @Override
    public void onErrorMessageReceived(StanzaError.Type type, String text) {

    }

    @Override
    public void onAckMessageReceived(String id) {

    }

    @Override
    public void onMessageSent(Channel channel, ChannelMessage message) {

    }

    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {

    }

    @Override
    public void onDisconnected(ServerProtocol serverProtocol) {

    }

    @Override
    public void onLastMessageDateReceived(Date date) {
        // A null date is ignored, so the stored LAST_DATE_KEY keeps its earlier value. This write
        // goes through InternalAccessPoint.getSettings() rather than the settings field.
        if (date != null)
            InternalAccessPoint.getSettings().set("LAST_DATE_KEY", date);
    }

    @Override
    public void onOfflineLoopFinished() {
        // The cast requires LAST_DATE_KEY to hold a Date or null. A null result is still written
        // on the next line through the Date overload of set, because the variable is typed Date.
        Date date = (Date) settings.get("LAST_DATE_KEY");
        settings.set("SPOOL_LAST_DATE_KEY", date);
        // Builds the removal criteria from only the REMOVING state, with null passed for the other
        // three constructor arguments.
        MessageProperties properties = new MessageProperties(null, MessageProperties.State.REMOVING,
                null, null);
        DAO.getInstance().getMessageDAO().removeByProperties(properties);
    }
}
