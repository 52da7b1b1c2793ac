/*
 * Carries one sent ChannelMessage to each non-null messaging listener of the container;
 * MessagingObserverListener fires it when a member sends a message.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class MessageSentFireable implements Observer.Fireable<ChannelMessagingListener> {
    private final ChannelMessage message;
    public MessageSentFireable(final ChannelMessage message) {
        this.message = message;
    }

    @Override
    public void onFire(ChannelMessagingListener listener) {
        if (listener != null) {
            listener.onMessageSent(message);
        }
    }
}
