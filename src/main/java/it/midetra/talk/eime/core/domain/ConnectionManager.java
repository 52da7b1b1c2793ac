package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;

/**
 * Contract for opening and closing the connection, publishing CONNECTED or DISCONNECTED status to
 * ConnectionListeners through an Observable, and choosing between MANUAL and AUTO reconnection.
 * Only disconnect reports completion through a Result callback; connect returns nothing. The
 * toString of ConnectionEvent.USER_NOT_AUTHORIZED returns its stored string.
 */
public interface ConnectionManager {

    Observable<ConnectionListener> getStatusObserver();

    enum ConnectionStatus {
        CONNECTED,
        DISCONNECTED
    }

    enum ReconnectionMode {
        MANUAL,
        AUTO
    }

    ReconnectionMode getReconnectionMode();

    void setReconnectionMode(ReconnectionMode mode);

    void connect();

    void disconnect(Result callback);

    ConnectionStatus getStatus();

    enum ConnectionEvent {
        USER_NOT_AUTHORIZED("USER_NOT_AUTHORIZED");

        public final String connectionEvent;

        ConnectionEvent(String confEvent) {
            this.connectionEvent = confEvent;
        }

        @Override
        public String toString() {
            return connectionEvent;
        }
    }
}
