package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;
import it.midetra.talk.eime.core.services.server.ServerProtocol;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;

import java.util.Date;

import org.jivesoftware.smack.packet.StanzaError;

/**
 * Server-wide listener. Only connect, disconnect and last-message-date events act here; every
 * other callback is left empty.
 */
class ConnectionManagerImpl$2 implements GlobalListener {
    public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl this$0;

    public ConnectionManagerImpl$2(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
        super();
        this$0 = impl;
    }

    @Override
    public void onOfflineLoopFinished() {
    }

    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {
    }

    @Override
    public void onChannelStateChanged(Channel channel, ChannelMessaging.ChatState chatState) {
    }

    @Override
    public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability available) {
    }

    @Override
    public void onChannelInfoChanged(Channel channel) {
    }

    @Override
    public void onMessageSent(Channel channel, ChannelMessage message) {
    }

    @Override
    public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage vCard) {
    }

    @Override
    public void onErrorMessageReceived(StanzaError.Type type, String description) {
    }

    @Override
    public void onConnected(ServerProtocol protocol) {
        EIMeLogger.i("onConnected", "onConnected");
        // The stored status is written inside each listener's callback, just before that listener
        // is told.
        it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(this$0).fire(new Observer.Fireable<ConnectionListener>(){
            @Override
            public void onFire(ConnectionListener listener) {
                ConnectionManager.ConnectionStatus status = ConnectionManager.ConnectionStatus.CONNECTED;
                it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$002(this$0, status);
                listener.onConnectionStatusChanged(status);
            }
        });
        // Presence is sent as available only when the app is in the foreground on connect. In the
        // background the server is not told anything here.
        if (Foreground.get(Android.getContext()).isForeground()) {
            EIMeLogger.i("ConnectionManagerImpl", "changeAvailability AVAILABLE");
            Server.getInstance().changeAvailability(
                    ServerInterface.ChannelAvailability.AVAILABLE,
                    new Result(){
                        @Override
                        public void onSuccess(Object result) {
                            EIMeLogger.d("SESSION", "sent presence available");
                        }
                        @Override
                        public void onFail(Object error) {
                        }
                    }
            );
        }
    }

    @Override
    public void onDisconnected(ServerProtocol protocol) {
        // No presence change is sent on disconnect; listeners only get the stored status set to
        // DISCONNECTED.
        it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(this$0).fire(new Observer.Fireable<ConnectionListener>(){
            @Override
            public void onFire(ConnectionListener listener) {
                ConnectionManager.ConnectionStatus status = ConnectionManager.ConnectionStatus.DISCONNECTED;
                it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$002(this$0, status);
                listener.onConnectionStatusChanged(status);
            }
        });
    }

    @Override
    public void onAckMessageReceived(String messageID) {

    }

    @Override
    public void onLastMessageDateReceived(Date date) {
        // A null date is ignored, so the last stored date survives until a real one arrives.
        if (date != null)
            InternalAccessPoint.getSettings().set("LAST_DATE_KEY", date);
    }
}
