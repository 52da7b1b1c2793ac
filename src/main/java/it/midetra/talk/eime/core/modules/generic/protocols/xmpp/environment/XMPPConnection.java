package it.midetra.talk.eime.core.modules.generic.protocols.xmpp.environment;

/**
 * The environment's XMPP connection slot. No XMPP protocol is set active in this build, so nothing
 * opens a connection through it.
 */
public class XMPPConnection {
}
