/*
 * Attached by StandardChannels to each member added through addMemberAndInitialize and to the user
 * profile. It re-fires that member's changed, received and sent messages on the container's
 * messaging observer, so container listeners see member traffic in one place.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessagingListener;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessaging;

class MessagingObserverListener implements ChannelMessagingListener {
    private final StandardChannels channels;

    public MessagingObserverListener(StandardChannels channels) {
        this.channels = channels;
    }

    /**
     * The cast requires the container's messaging to be a MutableChannelMessaging; otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public void onMessageChanged(final ChannelMessage message) {
        ((MutableChannelMessaging) channels.getChannelMessaging()).getMessagingObserver().fire(new MessageChangedFireable(message));
    }

    @Override
    public void onMessageReceived(final ChannelMessage message) {
        ((MutableChannelMessaging) channels.getChannelMessaging()).getMessagingObserver().fire(new MessageReceivedFireable(message));
    }

    /**
     * Removals are not forwarded.
     */
    @Override
    public void onMessageRemoved(final ChannelMessage message) {

    }

    @Override
    public void onMessageSent(final ChannelMessage message) {
        ((MutableChannelMessaging) channels.getChannelMessaging()).getMessagingObserver().fire(new MessageSentFireable(message));
    }
}
