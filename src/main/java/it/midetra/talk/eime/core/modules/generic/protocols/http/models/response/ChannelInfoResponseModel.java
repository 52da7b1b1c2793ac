package it.midetra.talk.eime.core.modules.generic.protocols.http.models.response;

/**
 * The "info" object of a channel in a server response (no field of it is read yet).
 */
public class ChannelInfoResponseModel {
}
