/*
 * Keeps the chat connection's status and presence in step with two event sources. The server's
 * connect and disconnect events write the status and notify the registered listeners. The app's
 * moves to the background or foreground then read that status, and only while it is CONNECTED do
 * they send an unavailable or available presence. connect and disconnect only start the server
 * calls. Both listeners and the two result classes reach this object's state through the
 * package-level static accessors rather than holding their own copies.
 */
package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.modules.generic.protocols.xmpp.session.helpers.SystemEventsCollector;
import it.midetra.talk.eime.core.services.InternalAccessPoint;
import it.midetra.talk.eime.core.services.server.Server;
import it.midetra.talk.eime.core.services.server.ServerInterface;
import it.midetra.talk.eime.core.services.server.ServerProtocol;
import it.midetra.talk.eime.core.services.server.events.GlobalListener;

import java.util.Date;

import org.jivesoftware.smack.packet.StanzaError;

/**
 * The connection to the chat server: its status follows the server's connect and disconnect
 * events (ServerEventsListener), presence follows the app going to the foreground or background
 * (ForegroundListener).
 */
public class ConnectionManagerImpl implements ConnectionManager {
    /**
     * Starts as DISCONNECTED and changes only in onConnected and onDisconnected, never in connect,
     * disconnect or the login result.
     */
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    /**
     * Stored and returned for callers; nothing in this class reads it.
     */
    private ReconnectionMode reconnectionMode = ReconnectionMode.AUTO;
    private final Observer<ConnectionListener> statusObserver = new Observer<>();

    /**
     * Registers both listeners as soon as the object exists, so the status follows server events
     * from construction on and needs no separate start call.
     */
    public ConnectionManagerImpl() {
        Foreground.get(Android.getContext()).addListener(new ForegroundListener(this));
        Server.getInstance().registerEventsListener(new ServerEventsListener(this));
    }

    /**
     * Reads the status for the nested listeners, which compare it to CONNECTED before changing
     * presence.
     */
    static ConnectionStatus _access$000(ConnectionManagerImpl impl) {
        return impl.status;
    }

    /**
     * Writes the status and returns the new value; only the server listener calls it.
     */
    static ConnectionStatus _access$002(ConnectionManagerImpl impl, ConnectionStatus status) {
        impl.status = status;
        return status;
    }

    static Observer<ConnectionListener> _access$100(ConnectionManagerImpl impl) {
        return impl.statusObserver;
    }

    @Override
    public Observable<ConnectionListener> getStatusObserver() {
        return statusObserver;
    }

    @Override
    public ReconnectionMode getReconnectionMode() {
        return reconnectionMode;
    }

    @Override
    public void setReconnectionMode(ReconnectionMode mode) {
        this.reconnectionMode = mode;
    }

    /** Starts the server protocol and logs in; the status changes when the server says so. */
    @Override
    public void connect() {
        // Starts the server protocol before logging in, since login runs over it. The status is
        // not set here: it turns CONNECTED only when the server fires onConnected.
        Server.getInstance().start();
        // LoginResult ignores both outcomes, so a failed login leaves the status unchanged.
        Server.getInstance().login(new LoginResult(this));
    }

    @Override
    public void disconnect(Result callback) {
        // The caller's callback, which may be null, is wrapped so it learns whether the logout
        // worked. The status itself changes through onDisconnected.
        Server.getInstance().logout(new LogoutResult(this, callback));
    }

    @Override
    public ConnectionStatus getStatus() {
        return status;
    }

    static class ForegroundListener implements Foreground.Listener {
        public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl connectionManager;

        public ForegroundListener(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
            super();
            connectionManager = impl;
        }

        @Override
        public void onBecameBackground() {
            EIMeLogger.d("onBecameBackground", "***");
            // Marks the background state before the status check, so the collector is told even
            // while disconnected.
            SystemEventsCollector.getInstance().setBackground(true);
            // Presence goes out only on a live connection. When disconnected nothing is sent, and
            // onConnected sets presence on the next connection by checking the foreground state.
            if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(connectionManager) == ConnectionManager.ConnectionStatus.CONNECTED) {
                EIMeLogger.d("onBecameBackground", "CONNECTED");
                Server.getInstance().changeAvailability(
                        ServerInterface.ChannelAvailability.UNAVAILABLE,
                        new Result(){
                            @Override
                            public void onSuccess(Object result) {
                                EIMeLogger.d("SESSION", "sent presence unavailable");
                            }
                            @Override
                            public void onFail(Object error) {
                            }
                        }
                );
            } else {
                EIMeLogger.d("onBecameBackground", "ELSE");
            }
        }

        @Override
        public void onBecameForeground() {
            EIMeLogger.d("onBecameForeground", "***");
            SystemEventsCollector.getInstance().setBackground(false);
            // Returning to the foreground while connected does three things: it sends an available
            // presence, re-notifies listeners with the current status, and may ask for offline
            // messages.
            if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(connectionManager) == ConnectionManager.ConnectionStatus.CONNECTED) {
                EIMeLogger.d("onBecameForeground", "ConnectionManager.ConnectionStatus.CONNECTED");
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

                // Fires the unchanged status again so views that registered while in the
                // background get the current value.
                it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(connectionManager).fire(new Observer.Fireable<ConnectionListener>(){
                    @Override
                    public void onFire(ConnectionListener listener) {
                        listener.onConnectionStatusChanged(it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(connectionManager));
                    }
                });
                // Offline messages are fetched only after profile setup has finished. The stored
                // date and message id are cast straight to Date and String, so a value of another
                // type in those settings keys throws here.
                if (AccessPoint.getUserInstance().getAccountManager().isProfileInitializationCompleted()) {
                    Date lastDate = (Date) InternalAccessPoint.getSettings().get("SPOOL_LAST_DATE_KEY");
                    String lastMessageId = (String) InternalAccessPoint.getSettings().get("SPOOL_LAST_MESSAGE_ID_KEY");
                    EIMeLogger.d("Offline request start: " + lastDate + " after ID:" + lastMessageId);
                    // Passes the stored spool date and last message id so the server sends only
                    // the messages after that point. The null callback means the outcome is not
                    // observed.
                    Server.getInstance().loadOfflineMessages(lastDate, lastMessageId, null);
                }
            } else if (it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$000(connectionManager) == ConnectionManager.ConnectionStatus.DISCONNECTED) {
                EIMeLogger.d("onBecameForeground", "ConnectionManager.ConnectionStatus.DISCONNECTED");
            }
        }
    }

    static class ServerEventsListener implements GlobalListener {
        public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl connectionManager;

        public ServerEventsListener(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
            super();
            connectionManager = impl;
        }

        /**
         * The empty callbacks below are events this manager does not act on; it needs only
         * connect, disconnect and last-date events.
         */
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
            // The status is assigned inside the callback passed to fire, right before each
            // listener receives CONNECTED.
            it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(connectionManager).fire(new Observer.Fireable<ConnectionListener>(){
                @Override
                public void onFire(ConnectionListener listener) {
                    ConnectionManager.ConnectionStatus status = ConnectionManager.ConnectionStatus.CONNECTED;
                    it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$002(connectionManager, status);
                    listener.onConnectionStatusChanged(status);
                }
            });
            // Presence is set to available only if the app is in the foreground at connect time.
            // In the background the server keeps its default presence until onBecameForeground
            // sends one.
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
            // Marks DISCONNECTED the same way as onConnected. No presence is sent, since there is
            // no connection to send it on.
            it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$100(connectionManager).fire(new Observer.Fireable<ConnectionListener>(){
                @Override
                public void onFire(ConnectionListener listener) {
                    ConnectionManager.ConnectionStatus status = ConnectionManager.ConnectionStatus.DISCONNECTED;
                    it.midetra.talk.eime.core.domain.ConnectionManagerImpl._access$002(connectionManager, status);
                    listener.onConnectionStatusChanged(status);
                }
            });
        }

        @Override
        public void onAckMessageReceived(String messageID) {

        }

        @Override
        public void onLastMessageDateReceived(Date date) {
            // A null date is skipped, so the last stored value under LAST_DATE_KEY is kept rather
            // than cleared.
            if (date != null)
                InternalAccessPoint.getSettings().set("LAST_DATE_KEY", date);
        }
    }

    static class LoginResult extends Result {
        public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl connectionManager;

        public LoginResult(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl) {
            super();
            connectionManager = impl;
        }

        /**
         * Login outcomes are ignored here, because the status comes from the server's connect
         * events.
         */
        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onFail(Object error) {
        }
    }

    static class LogoutResult extends Result {
        public final it.midetra.talk.eime.core.domain.ConnectionManagerImpl connectionManager;
        public final Result callerResult;

        public LogoutResult(it.midetra.talk.eime.core.domain.ConnectionManagerImpl impl, Result result) {
            super();
            connectionManager = impl;
            callerResult = result;
        }

        @Override
        public void onSuccess(Object result) {
            // A null callback is allowed, so disconnect can be called without wanting the outcome.
            // The caller gets success(null) whatever the server returned.
            if (callerResult != null)
                callerResult.success(null);
        }

        @Override
        public void onFail(Object error) {
            // The server's error object is not passed on: the caller sees a failure with null.
            if (callerResult != null)
                callerResult.failure(null);
        }
    }
}
