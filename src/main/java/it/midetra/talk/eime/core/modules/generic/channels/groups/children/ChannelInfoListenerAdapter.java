/*
 * Bridges server channel events to a group channel info object's observer. Availability, info and
 * chat-state changes are each wrapped in a fireable that carries this adapter, so listeners
 * receive the info object's channel rather than the channel argument. Received, error,
 * acknowledgement and sent-message callbacks, along with the vCard info overload, do nothing.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.modules.generic.messages.VcardUpdatedMessage;
import it.midetra.talk.eime.core.services.server.events.ChannelListener;

import org.jivesoftware.smack.packet.StanzaError;

class ChannelInfoListenerAdapter implements ChannelListener {

    /**
     * Shared with the fireables, which read the channel from it when they fire.
     */
    final GroupChannelInfoImpl impl;

    public ChannelInfoListenerAdapter(GroupChannelInfoImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onChannelAvailabilityChanged(Channel channel, Channel.ChannelAvailability availability) {
        // The channel argument is not used; the fireable resolves the channel from impl.
        impl.getObserver().fire(new AvailabilityChangedFireable(this, availability));
    }

    @Override
    public void onChannelInfoChanged(Channel channel) {
        impl.getObserver().fire(new InfoChangedFireable(this));
    }

    @Override
    public void onChannelStateChanged(Channel channel, ChannelMessaging.ChatState chatState) {
        impl.getObserver().fire(new StateChangedFireable(this, chatState));
    }

    @Override
    public void onMessageReceived(Channel channel, ChannelMessage message) {

    }

    @Override
    public void onErrorMessageReceived(StanzaError.Type type, String message) {

    }

    @Override
    public void onAckMessageReceived(String id) {

    }

    @Override
    public void onMessageSent(Channel channel, ChannelMessage message) {

    }

    /**
     * This vCard overload does nothing, unlike the single-argument onChannelInfoChanged, which
     * fires InfoChangedFireable.
     */
    @Override
    public void onChannelInfoChanged(Channel channel, VcardUpdatedMessage updatedMessage) {

    }
}
