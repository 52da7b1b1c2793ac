/*
 * Adds connection-level events to the channel callbacks: connect and disconnect of a
 * ServerProtocol, the end of the offline loop, and a last-message date.
 */
package it.midetra.talk.eime.core.services.server.events;

import it.midetra.talk.eime.core.services.server.ServerProtocol;

import java.util.Date;

public interface GlobalListener extends ChannelListener {

    void onConnected(final ServerProtocol proto);

    void onDisconnected(final ServerProtocol proto);

    void onOfflineLoopFinished();

    void onLastMessageDateReceived(Date last);

}
