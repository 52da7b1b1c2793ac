package it.midetra.talk.eime.core.domain.channel.messaging;

import it.midetra.talk.eime.core.foundations.type.Type;

/**
 * Used to wrap msg class types
 */

public interface MessageType<T extends ChannelMessage> extends Type<T> {}
