/*
 * Marks a Type whose described class is a Channel subtype.
 */
package it.midetra.talk.eime.core.domain.channel;

import it.midetra.talk.eime.core.foundations.type.Type;

public interface ChannelType<T extends Channel> extends Type<T> {
}
