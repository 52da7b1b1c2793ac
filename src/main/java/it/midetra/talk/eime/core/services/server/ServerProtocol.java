package it.midetra.talk.eime.core.services.server;

/**
 * A transport that serves the ServerInterface calls (Server forwards every call to the active one).
 */
public interface ServerProtocol extends ServerInterface {
}
