package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.android.Android;
import it.midetra.talk.eime.core.foundations.android.Foreground;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.services.server.Server;

/**
 * The connection to the chat server: its status follows the server's connect and disconnect
 * events (ConnectionManagerImpl$2), presence follows the app going to the foreground or background
 * (ConnectionManagerImpl$1).
 */
public class ConnectionManagerImpl implements ConnectionManager {
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private ReconnectionMode reconnectionMode = ReconnectionMode.AUTO;
    private final Observer<ConnectionListener> statusObserver = new Observer<>();

    public ConnectionManagerImpl() {
        Foreground.get(Android.getContext()).addListener(new ConnectionManagerImpl$1(this));
        Server.getInstance().registerEventsListener(new ConnectionManagerImpl$2(this));
    }

    static ConnectionStatus _access$000(ConnectionManagerImpl impl) {
        return impl.status;
    }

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
        Server.getInstance().start();
        Server.getInstance().login(new ConnectionManagerImpl$3(this));
    }

    @Override
    public void disconnect(Result callback) {
        Server.getInstance().logout(new ConnectionManagerImpl$4(this, callback));
    }

    @Override
    public ConnectionStatus getStatus() {
        return status;
    }
}
