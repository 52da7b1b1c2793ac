package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Listener registered through ConnectionManager's status observer; it is told of status changes
 * and of when the offline loop finishes.
 */
public interface ConnectionListener extends Observer.Listener {

    void onConnectionStatusChanged(ConnectionManager.ConnectionStatus connectionStatus);

    void onOfflineLoopFinished();
}
