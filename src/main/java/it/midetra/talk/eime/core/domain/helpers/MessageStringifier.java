/*
 * Turns one kind of channel message into its display text.
 */
package it.midetra.talk.eime.core.domain.helpers;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

public interface MessageStringifier<T extends ChannelMessage> {
  String getString(T message);
}
