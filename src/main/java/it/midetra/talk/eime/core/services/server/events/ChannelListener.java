/*
 * Declares the callbacks an observer gets for channel events. These cover messages received and
 * sent, acknowledgements and errors identified only by a message id, chat-state and availability
 * changes, and changes to channel info.
 */
package it.midetra.talk.eime.core.services.server.events;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;

import org.jivesoftware.smack.packet.StanzaError;

public interface ChannelListener extends Observer.Listener {

    void onMessageReceived(final Channel channel, final ChannelMessage message);

    void onAckMessageReceived(String id);

    /**
     * The error callback carries the Smack stanza error type and the message id, but no channel,
     * so the implementer must match the id itself.
     */
    void onErrorMessageReceived(StanzaError.Type type, String id);

    void onChannelStateChanged(final Channel channel, final ChannelMessaging.ChatState state);

    void onChannelAvailabilityChanged(final Channel channel, final Channel.ChannelAvailability availability);

    void onChannelInfoChanged(final Channel channel);

    /**
     * Overload of the info callback that also receives a VcardUpdatedMessage along with the
     * channel.
     */
    void onChannelInfoChanged(Channel channel, VcardUpdatedMessage channelUpdate);

    void onMessageSent(final Channel channel, final ChannelMessage message);

}
