/*
 * An immutable value that pairs an action with nullable lists of commands and channel messages.
 */
package it.midetra.sample.adam.eime.domain

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage

data class DynamicSelection(val action: String?, val commands: List<String?>?,
                            val channelMessages: List<ChannelMessage<*>?>?)
